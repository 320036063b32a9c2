package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Layout configuration
 *
 * @param h height
 * @param id
 * @param w width
 * @param x
 * @param y
 */
@JsonClass(generateAdapter = true)
data class LayoutConfig (
  @param:Json(name = "h") val h: kotlin.Int,
  @param:Json(name = "id") val id: kotlin.String,
  @param:Json(name = "w") val w: kotlin.Int,
  @param:Json(name = "x") val x: kotlin.Int,
  @param:Json(name = "y") val y: kotlin.Int
)

/*
 * Holds the required profile and registration lists of LayoutConfig entries.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Layouts(
  @Json(name = "profile")
  val profile: List<LayoutConfig>,
  @Json(name = "registration")
  val registration: List<LayoutConfig>
)

/*
 * Holds one layout entry: an id plus h, w, x and y integers, each optional and tied to the JSON
 * key of the same name.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelsLayoutConfig(
    @Json(name = "h") val h: Int? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "w") val w: Int? = null,
    @Json(name = "x") val x: Int? = null,
    @Json(name = "y") val y: Int? = null
)

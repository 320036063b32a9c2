/*
 * Groups two optional lists of ModelsLayoutConfig entries under the JSON keys profile and
 * registration.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelsLayouts(
    @Json(name = "profile") val profile: List<ModelsLayoutConfig>? = null,
    @Json(name = "registration") val registration: List<ModelsLayoutConfig>? = null
)

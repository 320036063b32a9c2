/*
 * Wraps an optional magic link read from the JSON key magic_link.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiMagicLinkResponse(
    @param:Json(name = "magic_link")
    val magicLink: ApiMagicLink? = null,
)

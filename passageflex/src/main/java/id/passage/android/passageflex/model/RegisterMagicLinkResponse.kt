/*
 * Holds the required magic_link object from a register response.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterMagicLinkResponse(
        @Json(name = "magic_link") val magicLink: MagicLink
)

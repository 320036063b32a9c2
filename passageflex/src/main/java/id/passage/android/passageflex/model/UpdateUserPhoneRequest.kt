/*
 * Request body for changing a user's phone number, where every field, new_phone included, is
 * optional, defaults to null and maps to a snake_case key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserPhoneRequest(
    @Json(name = "language") val language: String? = null,
    @Json(name = "magic_link_path") val magicLinkPath: String? = null,
    @Json(name = "new_phone") val newPhone: String? = null,
    @Json(name = "redirect_url") val redirectUrl: String? = null,
)

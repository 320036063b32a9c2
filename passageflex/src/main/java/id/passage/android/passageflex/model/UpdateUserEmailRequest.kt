/*
 * Request body for changing a user's email: newEmail is required as new_email, while the other
 * three fields are optional and default to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserEmailRequest(
    @Json(name = "new_email") val newEmail: String,
    @Json(name = "language") val language: String? = null,
    @Json(name = "magic_link_path") val magicLinkPath: String? = null,
    @Json(name = "redirect_url") val redirectUrl: String? = null,
)

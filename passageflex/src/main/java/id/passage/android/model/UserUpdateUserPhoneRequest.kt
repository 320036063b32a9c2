package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The request body for updating user's phone.
 */
@JsonClass(generateAdapter = true)
data class UserUpdateUserPhoneRequest (
    /**
     * The language of the user's preference.
     */
    @Json(name = "language")
    val language: String? = null,
    /**
     * The path to send the user to after clicking on the magic link.
     */
    @Json(name = "magic_link_path")
    val magicLinkPath: String? = null,
    /**
     * The new phone number.
     */
    @Json(name = "new_phone")
    val newPhone: String? = null,
    /**
     * The URL to send the user to after clicking on the magic link.
     */
    @Json(name = "redirect_url")
    val redirectUrl: String? = null
)

/*
 * Groups three optional entries keyed passkeys, otp and magic_link; each one is null when absent
 * from the JSON.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthMethods(
    @Json(name = "passkeys") val passkeys: Any? = null,
    @Json(name = "otp") val otp: OtpAuthMethod? = null,
    @Json(name = "magic_link") val magicLink: MagicLinkAuthMethod? = null
)

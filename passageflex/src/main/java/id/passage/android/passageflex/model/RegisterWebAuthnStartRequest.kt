/*
 * Begins WebAuthn registration for an identifier. Its authenticator attachment may be null and
 * defaults to platform when the constructor is called without it.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterWebAuthnStartRequest(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "authenticator_attachment") val authenticatorAttachment: AuthenticatorAttachment? = AuthenticatorAttachment.platform
)

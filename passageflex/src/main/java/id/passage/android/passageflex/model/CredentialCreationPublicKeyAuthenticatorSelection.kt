/*
 * Holds four optional authenticator-selection settings that each default to null, and its Moshi
 * adapter maps them one-to-one to JSON keys of the same name.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialCreationPublicKeyAuthenticatorSelection
    constructor(
        @Json(name = "authenticatorAttachment") val authenticatorAttachment: String? =
            null,
        @Json(name = "requireResidentKey") val requireResidentKey: Boolean? =
            null,
        @Json(name = "residentKey") val residentKey: String? =
            null,
        @Json(name = "userVerification") val userVerification: String? =
            null

    )

package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The WebAuthn creation options of a register handshake. Every field defaults to null.
 */
@JsonClass(generateAdapter = true)
data class CredentialCreationPublicKey(
    @Json(name = "attestation") val attestation: String? = null,
    @Json(name = "authenticatorSelection") val authenticatorSelection: CredentialCreationPublicKeyAuthenticatorSelection? = null,
    @Json(name = "challenge") val challenge: String? = null,
    @Json(name = "excludeCredentials") val excludeCredentials: List<CredentialCreationPublicKeyExcludeCredentialsInner>? = null,
    @Json(name = "extensions") val extensions: Any? = null,
    @Json(name = "pubKeyCredParams") val pubKeyCredParams: List<CredentialCreationPublicKeyPubKeyCredParamsInner>? = null,
    @Json(name = "rp") val rp: CredentialCreationPublicKeyRp? = null,
    @Json(name = "timeout") val timeout: Int? = null,
    @Json(name = "user") val user: CredentialCreationPublicKeyUser? = null
)

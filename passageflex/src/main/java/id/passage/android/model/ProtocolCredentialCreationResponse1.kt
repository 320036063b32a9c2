/*
 * Declares a class with the same seven JSON fields as ProtocolCredentialCreationResponse. Its
 * response field is typed through an alias of ProtocolAuthenticatorAttestationResponse, and all
 * fields default to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The attestation response: the same three fields. */
typealias ProtocolCredentialCreationResponse1Response = ProtocolAuthenticatorAttestationResponse

/**
 * Moshi decodes and encodes this through ProtocolCredentialCreationResponse1JsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ProtocolCredentialCreationResponse1(
    @Json(name = "authenticatorAttachment") val authenticatorAttachment: String? = null,
    @Json(name = "clientExtensionResults") val clientExtensionResults: Any? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "rawId") val rawId: String? = null,
    @Json(name = "response") val response: ProtocolCredentialCreationResponse1Response? = null,
    @Json(name = "transports") val transports: List<String>? = null,
    @Json(name = "type") val type: String? = null
)

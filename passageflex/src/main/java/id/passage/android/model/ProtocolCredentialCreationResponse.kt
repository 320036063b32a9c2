/*
 * Holds the JSON form of a newly created credential as a Moshi-mapped data class. Every field is
 * nullable and defaults to null, so any key may be absent when decoding.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialCreationResponse(
    @Json(name = "authenticatorAttachment") val authenticatorAttachment: String? = null,
    @Json(name = "clientExtensionResults") val clientExtensionResults: Any? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "rawId") val rawId: String? = null,
    @Json(name = "response") val response: ProtocolAuthenticatorAttestationResponse? = null,
    @Json(name = "transports") val transports: List<String>? = null,
    @Json(name = "type") val type: String? = null
)

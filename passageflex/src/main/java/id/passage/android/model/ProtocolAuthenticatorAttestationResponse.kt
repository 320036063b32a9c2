/*
 * Holds an authenticator's attestation reply as fields mapped to JSON keys. Every member is
 * nullable and defaults to null when its key is absent.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolAuthenticatorAttestationResponse(
    @Json(name = "attestationObject")
    val attestationObject: String? = null,
    @Json(name = "clientDataJSON")
    val clientDataJSON: String? = null,
    @Json(name = "transports")
    val transports: List<String>? = null
)

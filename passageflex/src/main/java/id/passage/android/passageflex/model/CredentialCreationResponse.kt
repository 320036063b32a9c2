/*
 * Holds the result of creating a credential as a JSON object; every property is nullable and
 * defaults to null, so absent keys read as null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * clientExtensionResults is typed Any?, so Moshi reads it into plain maps, lists, strings, numbers
 * or booleans.
 */
@JsonClass(generateAdapter = true)
data class CredentialCreationResponse(
    @Json(name = "authenticatorAttachment") val authenticatorAttachment: String? = null,
    @Json(name = "clientExtensionResults") val clientExtensionResults: Any? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "rawId") val rawId: String? = null,
    @Json(name = "response") val response: CredentialCreationResponseResponse? = null,
    @Json(name = "transports") val transports: List<String>? = null,
    @Json(name = "type") val type: String? = null
)

/*
 * Holds a credential assertion response as nullable properties bound to same-named JSON keys. Each
 * property defaults to null, so any subset of keys can be decoded.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialAssertionResponse(
  @Json(name = "authenticatorAttachment") val authenticatorAttachment: String? = null,
  @Json(name = "clientExtensionResults") val clientExtensionResults: Any? = null,
  @Json(name = "id") val id: String? = null,
  @Json(name = "rawId") val rawId: String? = null,
  @Json(name = "response") val response: CredentialAssertionResponseResponse? = null,
  @Json(name = "type") val type: String? = null,
)

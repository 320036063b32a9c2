/*
 * Declares the four JSON-named, non-nullable properties that the paired generated adapter reads
 * and writes.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicLinkLoginWebAuthnFinishRequest(
  @Json(name = "handshake_id") val handshakeId: String,
  @Json(name = "handshake_response") val handshakeResponse: ProtocolCredentialAssertionResponse,
  @Json(name = "magic_link") val magicLink: String,
  @Json(name = "user_id") val userId: String,
)

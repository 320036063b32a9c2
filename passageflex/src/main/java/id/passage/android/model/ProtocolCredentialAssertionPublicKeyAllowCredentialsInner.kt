/*
 * Describes one allowed credential by its id, type and a required, non-null list of transport
 * strings.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertionPublicKeyAllowCredentialsInner(
  @Json(name = "id")
  val id: String,
  @Json(name = "transports")
  val transports: List<String>,
  @Json(name = "type")
  val type: String,
)

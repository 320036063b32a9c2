/*
 * Holds the fields of a credential assertion response under matching JSON key names. Each field is
 * optional with a null default, so a missing key still yields an instance.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertionResponse(
  @Json(name = "authenticatorAttachment")
  val authenticatorAttachment: String? = null,
  @Json(name = "clientExtensionResults")
  val clientExtensionResults: Any? = null,
  @Json(name = "id")
  val id: String? = null,
  @Json(name = "rawId")
  val rawId: String? = null,
  @Json(name = "response")
  val response: ProtocolCredentialAssertionResponseResponse? = null,
  @Json(name = "type")
  val type: String? = null
)

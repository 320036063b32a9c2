/*
 * Holds the four string parts of an assertion's inner response, mapped to identically named JSON
 * keys. Each is nullable with a null default.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertionResponseResponse(
  @Json(name = "authenticatorData")
  val authenticatorData: String? = null,
  @Json(name = "clientDataJSON")
  val clientDataJSON: String? = null,
  @Json(name = "signature")
  val signature: String? = null,
  @Json(name = "userHandle")
  val userHandle: String? = null
)

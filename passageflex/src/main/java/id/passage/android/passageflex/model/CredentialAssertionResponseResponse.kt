/*
 * Holds the inner part of an assertion response as four nullable strings. Each is bound to a
 * same-named JSON key and defaults to null, so absent keys are allowed.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialAssertionResponseResponse(
  @Json(name = "authenticatorData") val authenticatorData: String? = null,
  @Json(name = "clientDataJSON") val clientDataJSON: String? = null,
  @Json(name = "signature") val signature: String? = null,
  @Json(name = "userHandle") val userHandle: String? = null,
)

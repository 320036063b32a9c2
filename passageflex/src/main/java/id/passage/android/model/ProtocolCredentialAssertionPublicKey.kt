/*
 * Holds credential assertion request options. challenge, rpId, timeout and userVerification are
 * required, allowCredentials and extensions may be null, and extensions accepts any JSON shape.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertionPublicKey(
  @Json(name = "allowCredentials")
  val allowCredentials: List<ProtocolCredentialAssertionPublicKeyAllowCredentialsInner>?,
  @Json(name = "challenge")
  val challenge: String,
  @Json(name = "extensions")
  val extensions: Any?,
  @Json(name = "rpId")
  val rpId: String,
  @Json(name = "timeout")
  val timeout: Int,
  @Json(name = "userVerification")
  val userVerification: String,
)

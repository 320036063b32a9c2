/*
 * Describes the options used when requesting an existing credential, and Moshi generates its JSON
 * adapter. Every field is nullable and defaults to null, so a JSON key that is missing ends up as
 * null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolPublicKeyCredentialRequestOptions(
	@Json(name = "allowCredentials") val allowCredentials: List<ProtocolCredentialDescriptor>? = null,
	@Json(name = "challenge") val challenge: String? = null,
	@Json(name = "extensions") val extensions: Any? = null,
	@Json(name = "rpId") val rpId: String? = null,
	@Json(name = "timeout") val timeout: Int? = null,
	@Json(name = "userVerification") val userVerification: String? = null
)

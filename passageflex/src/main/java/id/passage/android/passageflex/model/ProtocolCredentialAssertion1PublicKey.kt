/*
 * Carries a required challenge string plus optional request settings, each left null when the JSON
 * omits it.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertion1PublicKey(
    @Json(name = "challenge")
    val challenge: String,
    @Json(name = "allowCredentials")
    val allowCredentials: List<ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner>? = null,
    @Json(name = "extensions")
    val extensions: Any? = null,
    @Json(name = "rpId")
    val rpId: String? = null,
    @Json(name = "timeout")
    val timeout: Int? = null,
    @Json(name = "userVerification")
    val userVerification: String? = null,
)

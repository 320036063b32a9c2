/*
 * Carries authenticator selection preferences as four nullable members mapped by their JSON names.
 * It is read through a generated Moshi adapter, and absent keys leave null defaults.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolAuthenticatorSelection(
    @Json(name = "authenticatorAttachment")
    val authenticatorAttachment: String? = null,
    @Json(name = "requireResidentKey")
    val requireResidentKey: Boolean? = null,
    @Json(name = "residentKey")
    val residentKey: String? = null,
    @Json(name = "userVerification")
    val userVerification: String? = null
)

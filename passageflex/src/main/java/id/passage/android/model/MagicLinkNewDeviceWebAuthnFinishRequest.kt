/*
 * Carries the handshake ID, credential creation response, magic link and user ID as snake_case
 * JSON keys; only device_name may be left out, and it then defaults to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicLinkNewDeviceWebAuthnFinishRequest(
    @Json(name = "handshake_id")
    val handshakeId: String,

    @Json(name = "handshake_response")
    val handshakeResponse: ProtocolCredentialCreationResponse1,

    @Json(name = "magic_link")
    val magicLink: String,

    @Json(name = "user_id")
    val userId: String,

    @Json(name = "device_name")
    val deviceName: String? = null
)

/*
 * JSON request body carrying a handshake id, the credential creation response and a user id. Every
 * field is nullable and defaults to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiaddDeviceFinishRequest(
    @Json(name = "handshake_id")
    val handshakeId: kotlin.String? = null,
    @Json(name = "handshake_response")
    val handshakeResponse: id.passage.android.model.ProtocolCredentialCreationResponse? = null,
    @Json(name = "user_id")
    val userId: kotlin.String? = null
)

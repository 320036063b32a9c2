package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Finish WebAuthn
 * @param handshakeId Indicates the UUID of the handshake.
 * @param handshakeResponse  Represents the response from a WebAuthn credential request.
 */
@JsonClass(generateAdapter = true)
data class LoginWebAuthnFinishRequest (

    /* Indicates the UUID of the handshake. */
    @Json(name = "handshake_id")
    val handshakeId: kotlin.String,

    @Json(name = "handshake_response")
    val handshakeResponse: CredentialAssertionResponse,

    @Json(name = "user_id")
    val userId: kotlin.String? = null

)

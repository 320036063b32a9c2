/*
 * Holds the three values that finish a WebAuthn registration for a known user, each read and
 * written under its snake_case JSON key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterWebAuthnFinishRequest(
    @Json(name = "handshake_id")
    val handshakeId: String,
    @Json(name = "handshake_response")
    val handshakeResponse: CredentialCreationResponse,
    @Json(name = "user_id")
    val userId: String,
)

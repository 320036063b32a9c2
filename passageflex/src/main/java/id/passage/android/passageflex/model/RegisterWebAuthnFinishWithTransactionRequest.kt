/*
 * Holds the three values that finish a WebAuthn registration tied to a transaction id rather than
 * a user id, under snake_case JSON keys.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterWebAuthnFinishWithTransactionRequest(
    @Json(name = "handshake_id")
    val handshakeId: String,
    @Json(name = "handshake_response")
    val handshakeResponse: CredentialCreationResponse,
    @Json(name = "transaction_id")
    val transactionId: String,
)

/*
 * Request body that finishes a WebAuthn authentication, pairing the handshake id with the
 * credential assertion response; transaction_id is optional and defaults to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateWebAuthnFinishWithTransactionRequest(
        @param:Json(name = "handshake_id")
        val handshakeId: String,

        @param:Json(name = "handshake_response")
        val handshakeResponse: CredentialAssertionResponse,

        @param:Json(name = "transaction_id")
        val transactionId: String? = null
)

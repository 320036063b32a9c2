/*
 * Response with a required handshake challenge and an optional transaction id, read from the
 * handshake and transaction_id keys.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AuthenticateWebAuthnStartWithTransactionResponse(
    @Json(name = "handshake")
    public val handshake: CredentialAssertionChallenge1,
    @Json(name = "transaction_id")
    public val transactionId: String? = null,
)

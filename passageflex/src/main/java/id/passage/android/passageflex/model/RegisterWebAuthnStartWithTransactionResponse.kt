/*
 * Holds the reply to starting a registration with a transaction: a required credential-creation
 * handshake and an optional transaction id defaulting to null.
 */
package id.passage.android.passageflex.model

import id.passage.android.model.CredentialCreationChallenge
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterWebAuthnStartWithTransactionResponse(
  @Json(name = "handshake") val handshake: CredentialCreationChallenge,
  @Json(name = "transaction_id") val transactionId: String? = null,
)

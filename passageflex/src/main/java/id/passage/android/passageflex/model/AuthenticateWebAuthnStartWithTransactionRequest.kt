/*
 * Request body with one optional transaction id, read from the transaction_id key and defaulting
 * to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AuthenticateWebAuthnStartWithTransactionRequest(
    @Json(name = "transaction_id")
    public val transactionId: String? = null,
)

package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If authenticatorAttachment is left out it becomes platform, as in RegisterWebAuthnStartRequest.
 */
@JsonClass(generateAdapter = true)
data class RegisterWebAuthnStartWithTransactionRequest(
    @Json(name = "transaction_id") val transactionId: String,
    @Json(name = "authenticator_attachment") val authenticatorAttachment: AuthenticatorAttachment? = AuthenticatorAttachment.platform
)

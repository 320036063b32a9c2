/*
 * Moshi-mapped wrapper holding one required publicKey object under the JSON key "publicKey".
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertion(
    @Json(name = "publicKey")
    val publicKey: ProtocolCredentialAssertionPublicKey,
)

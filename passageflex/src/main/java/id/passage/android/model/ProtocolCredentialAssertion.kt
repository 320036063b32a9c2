/*
 * Wraps one optional set of public key request options, read from the JSON key publicKey.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertion(
    @Json(name = "publicKey")
    val publicKey: ProtocolPublicKeyCredentialRequestOptions? = null
)

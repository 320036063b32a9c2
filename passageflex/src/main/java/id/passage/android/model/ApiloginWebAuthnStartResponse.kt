/*
 * Holds an optional assertion challenge under the JSON key "handshake" and an optional user under
 * "user".
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiloginWebAuthnStartResponse(
    @Json(name = "handshake")
    val handshake: ApiCredentialAssertionChallenge? = null,
    @Json(name = "user")
    val user: ModelsUser? = null
)

/*
 * Pairs a required handshake with an optional user that defaults to null when absent.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterWebAuthnStartResponse(
    @Json(name = "handshake")
    val handshake: CredentialCreationChallenge,
    @Json(name = "user")
    val user: ModelsUser1? = null
) {
}

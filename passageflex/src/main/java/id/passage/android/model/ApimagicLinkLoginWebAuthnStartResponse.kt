/*
 * Same fields as ApiloginWebAuthnStartResponse: an optional "handshake" challenge and an optional
 * "user", each defaulting to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApimagicLinkLoginWebAuthnStartResponse(
    @Json(name = "handshake")
    val handshake: ApiCredentialAssertionChallenge? = null,
    @Json(name = "user")
    val user: ModelsUser? = null
)

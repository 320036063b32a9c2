/*
 * Pairs the required credential creation challenge under handshake with an optional user, null
 * when absent.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagicLinkNewDeviceWebAuthnStartResponse(
    @Json(name = "handshake")
    val handshake: CredentialCreationChallenge,

    @Json(name = "user")
    val user: ModelsUser1? = null
)

package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Initialize WebAuthn
 * @param handshake  The credential assertion challenge.
 * @param user User
 */
@JsonClass(generateAdapter = true)
data class LoginWebAuthnStartResponse (

    @Json(name = "handshake")
    val handshake: CredentialAssertionChallenge1,

    @Json(name = "user")
    val user: User? = null

)

package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The handshake of an authenticate start response; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class CredentialAssertionChallenge1(
    @Json(name = "challenge") val challenge: ProtocolCredentialAssertion1,
    @Json(name = "id") val id: String
)

package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The handshake of a register start response; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class CredentialCreationChallenge(
    @Json(name = "challenge") val challenge: ProtocolCredentialCreation,
    @Json(name = "id") val id: String
)

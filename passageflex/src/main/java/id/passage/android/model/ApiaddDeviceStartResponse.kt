/*
 * Response holding the credential creation challenge and the user. Both fields are optional and
 * default to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiaddDeviceStartResponse(
    @Json(name = "handshake")
    val handshake: id.passage.android.model.ApiCredentialCreationChallenge? = null,
    @Json(name = "user")
    val user: id.passage.android.model.ModelsUser? = null
)

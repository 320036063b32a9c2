/*
 * Request body with a required identifier and an optional user_metadata value of any JSON shape.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateUserParams(
    @Json(name = "identifier")
    val identifier: String,

    @Json(name = "user_metadata")
    val userMetadata: Any? = null,
)

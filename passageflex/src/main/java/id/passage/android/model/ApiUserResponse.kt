/*
 * Wraps an optional ModelsUser read from the user JSON key.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserResponse(

    @Json(name = "user")
    val user: ModelsUser? = null

)

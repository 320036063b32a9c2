/*
 * Wraps the user_metadata JSON value, kept as an untyped, nullable Any.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserMetadataResponse(

    @Json(name = "user_metadata")
    val userMetadata: kotlin.Any? = null

)

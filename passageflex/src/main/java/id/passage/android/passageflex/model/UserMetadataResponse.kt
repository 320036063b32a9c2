/*
 * Wraps an arbitrary JSON value found under the user_metadata key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMetadataResponse(
    @Json(name = "user_metadata")
    val userMetadata: Any
)

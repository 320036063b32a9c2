package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for updating a user's metadata.
 */
@JsonClass(generateAdapter = true)
data class UpdateMetadataRequest(
    @Json(name = "user_metadata") val userMetadata: Any? = null,
)

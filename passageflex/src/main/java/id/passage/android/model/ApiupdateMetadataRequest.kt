package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to update metadata
 */

@JsonClass(generateAdapter = true)
public data class ApiupdateMetadataRequest(
    @Json(name = "user_metadata")
    public val userMetadata: kotlin.Any? = null,
)

package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level response envelope that wraps social connections.
 * The API returns `{"social_connections": {...}}`.
 */
@JsonClass(generateAdapter = true)
data class SocialConnectionsResponse(
    @Json(name = "social_connections") val socialConnections: UserSocialConnections,
)

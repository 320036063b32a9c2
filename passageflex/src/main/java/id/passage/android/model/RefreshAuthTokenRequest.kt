/*
 * Request body carrying one required refresh token, serialized under the key refresh_token.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAuthTokenRequest (

    @Json(name = "refresh_token")
    val refreshToken: String
)

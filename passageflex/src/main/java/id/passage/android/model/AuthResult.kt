/*
 * Maps an auth result's JSON fields: auth_token and redirect_url must be present, while both
 * refresh fields default to null when absent.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResult(
    @Json(name = "auth_token") val authToken: String,
    @Json(name = "redirect_url") val redirectUrl: String,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "refresh_token_expiration") val refreshTokenExpiration: Int? = null
)

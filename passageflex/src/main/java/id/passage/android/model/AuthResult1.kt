/*
 * Has the same JSON shape as AuthResult and is nested in AuthResponse1: two required strings and
 * two refresh fields that default to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResult1(
    @Json(name = "auth_token") val authToken: String,
    @Json(name = "redirect_url") val redirectUrl: String,
    @Json(name = "refresh_token") val refreshToken: String? = null,
    @Json(name = "refresh_token_expiration") val refreshTokenExpiration: Int? = null
)

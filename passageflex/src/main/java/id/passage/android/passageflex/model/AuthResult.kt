/*
 * Holds the token data returned after authentication, read from snake_case JSON keys; authToken
 * and redirectUrl are required, and both refresh fields default to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResult(
        @param:Json(name = "auth_token")
        val authToken: String,

        @param:Json(name = "redirect_url")
        val redirectUrl: String,

        @param:Json(name = "refresh_token")
        val refreshToken: String? = null,

        @param:Json(name = "refresh_token_expiration")
        val refreshTokenExpiration: Int? = null
)

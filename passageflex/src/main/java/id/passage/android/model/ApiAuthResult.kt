package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The authResult portion of the API response. */
@JsonClass(generateAdapter = true)
data class ApiAuthResult(
    @Json(name = "auth_token")             val authToken: String,
    @Json(name = "redirect_url")           val redirectUrl: String,
    @Json(name = "refresh_token")          val refreshToken: String? = null,
    @Json(name = "refresh_token_expiration") val refreshTokenExpiration: Int? = null
)

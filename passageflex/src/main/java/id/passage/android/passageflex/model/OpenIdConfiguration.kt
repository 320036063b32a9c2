/*
 * Holds the three required, non-null string fields of an OpenID configuration, each mapped from
 * its snake_case JSON key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenIdConfiguration(
    @Json(name = "authorization_endpoint")
    val authorizationEndpoint: String,
    @Json(name = "issuer")
    val issuer: String,
    @Json(name = "jwks_uri")
    val jwksUri: String
)

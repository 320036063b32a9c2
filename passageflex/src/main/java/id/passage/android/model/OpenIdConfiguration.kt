/*
 * Holds three required strings from an OpenID discovery document, each mapped from a snake_case
 * JSON key.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenIdConfiguration(
  @Json(name = "authorization_endpoint")
  val authorizationEndpoint: String,
  @Json(name = "issuer")
  val issuer: String,
  @Json(name = "jwks_uri")
  val jwksUri: String,
)

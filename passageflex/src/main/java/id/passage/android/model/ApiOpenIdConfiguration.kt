/*
 * Holds three OpenID discovery values: authorization endpoint, issuer and JWKS URI, each optional
 * and defaulting to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiOpenIdConfiguration(
    @param:Json(name = "authorization_endpoint") val authorizationEndpoint: String? = null,
    @param:Json(name = "issuer") val issuer: String? = null,
    @param:Json(name = "jwks_uri") val jwksUri: String? = null,
)

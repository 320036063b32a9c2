/*
 * An internal wrapper shaped like AuthResponse, except its "auth_result" value maps to
 * AuthResult1.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthResponse1(
    @Json(name = "auth_result") val authResult: AuthResult1
)

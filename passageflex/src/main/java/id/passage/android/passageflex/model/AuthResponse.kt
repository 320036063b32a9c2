/*
 * Wraps one required auth_result JSON field as an AuthResult.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthResponse(@Json(name = "auth_result") val authResult: AuthResult)

/*
 * Request body with a required identifier and an optional language that defaults to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterOneTimePasscodeRequest(
        @Json(name = "identifier") val identifier: String,
        @Json(name = "language") val language: String? = null
)

/*
 * Request body for a one-time passcode login, where language is optional and is null when omitted.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginOneTimePasscodeRequest(
  @Json(name = "identifier") val identifier: String,
  @Json(name = "language") val language: String? = null
)

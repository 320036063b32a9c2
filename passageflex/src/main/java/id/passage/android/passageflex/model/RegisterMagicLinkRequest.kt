/*
 * Request body with a required identifier and optional language and magic_link_path, both set to
 * null when omitted from the JSON.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterMagicLinkRequest(
  @Json(name = "identifier") val identifier: String,
  @Json(name = "language") val language: String? = null,
  @Json(name = "magic_link_path") val magicLinkPath: String? = null
)

/*
 * A request where identifier is required and language and magic_link_path default to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginMagicLinkRequest(
  @Json(name = "identifier")
  val identifier: String,
  @Json(name = "language")
  val language: String? = null,
  @Json(name = "magic_link_path")
  val magicLinkPath: String? = null
)

/*
 * Holds the magic_link object returned from a magic-link login request.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginMagicLinkResponse(
  @Json(name = "magic_link") val magicLink: MagicLink
)

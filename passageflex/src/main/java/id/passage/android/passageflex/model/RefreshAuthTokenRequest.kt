/*
 * Request body holding one refresh token, serialized under the JSON name refresh_token.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshAuthTokenRequest(
  @Json(name = "refresh_token") val refreshToken: String
)

/*
 * Holds three optional, untyped JSON values under the keys apple, google and github, each null
 * when absent.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialConnections(
    @Json(name = "apple") val apple: Any? = null,
    @Json(name = "google") val google: Any? = null,
    @Json(name = "github") val github: Any? = null
)

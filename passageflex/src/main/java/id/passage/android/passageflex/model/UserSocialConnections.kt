/*
 * Holds the user's Apple, GitHub and Google connections, each defaulting to null when absent.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSocialConnections(
    @Json(name = "apple")
    val apple: AppleSocialConnection? = null,
    @Json(name = "github")
    val github: GithubSocialConnection? = null,
    @Json(name = "google")
    val google: GoogleSocialConnection? = null
)

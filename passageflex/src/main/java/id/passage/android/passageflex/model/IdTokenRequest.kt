/*
 * A request body that pairs a code and an ID token with the provider type. The @Json names make
 * ConnectionType values serialize as lowercase strings.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdTokenRequest(
    @Json(name = "code")
    val code: String,
    @Json(name = "id_token")
    val idToken: String,
    @Json(name = "connection_type")
    val connectionType: ConnectionType,
) {
    enum class ConnectionType(val value: String) {
        @Json(name = "apple")
        apple("apple"),
        @Json(name = "google")
        google("google")
    }
}

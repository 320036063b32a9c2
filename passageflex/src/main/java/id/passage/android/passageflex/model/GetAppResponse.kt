/*
 * Holds the single required "app" object of a JSON response.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAppResponse(
    @Json(name = "app")
    val app: App
)

/*
 * Carries one required string id under the JSON key "id".
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMagicLinkStatusRequest(
    @Json(name = "id")
    val id: String
)

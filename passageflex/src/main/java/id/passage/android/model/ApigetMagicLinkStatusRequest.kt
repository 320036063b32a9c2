/*
 * Carries one optional string id, stored under the JSON key id.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApigetMagicLinkStatusRequest (

    @Json(name = "id")
    val id: String? = null

)

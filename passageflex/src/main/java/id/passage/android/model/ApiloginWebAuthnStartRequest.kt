/*
 * Request body with one optional identifier, stored under the JSON key "identifier".
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiloginWebAuthnStartRequest (
    @Json(name = "identifier")
    val identifier: String? = null
)

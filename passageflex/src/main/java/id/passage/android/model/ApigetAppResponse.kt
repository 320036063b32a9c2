/*
 * Wraps one optional IdentityApp stored under the JSON key app.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApigetAppResponse (

    @Json(name = "app")
    val app: IdentityApp? = null

)

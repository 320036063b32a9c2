/*
 * Wraps an optional list of ApiJWKItem entries read from the JSON name "keys".
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class ApiJWKResponse (
    @Json(name="keys")
    val propertyKeys: List<ApiJWKItem>? = null
)

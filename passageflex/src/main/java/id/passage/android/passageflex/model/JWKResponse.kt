/*
 * Maps the JSON keys array to propertyKeys, a non-null list of key entries.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JWKResponse(
    @Json(name = "keys")
    val propertyKeys: List<JWKResponseKeysInner>,
)

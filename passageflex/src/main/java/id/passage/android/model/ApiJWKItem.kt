/*
 * Holds six optional string properties, read from and written to JSON under the names alg, e, kid,
 * kty, n and use, each null by default.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class ApiJWKItem (
    @Json(name="alg")
    val alg: String? = null,
    @Json(name="e")
    val e: String? = null,
    @Json(name="kid")
    val kid: String? = null,
    @Json(name="kty")
    val kty: String? = null,
    @Json(name="n")
    val n: String? = null,
    @Json(name="use")
    val use: String? = null
)

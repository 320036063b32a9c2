/*
 * Pairs a Model403Code with an error message, bound to JSON keys code and error.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Model403Error(
    @Json(name = "code") val code: Model403Code,
    @Json(name = "error") val error: String
)

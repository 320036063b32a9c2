/*
 * Pairs a Model500Code with an error message string; both are required and non-null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Model500Error (

    @Json(name = "code")
    val code: Model500Code,

    @Json(name = "error")
    val error: kotlin.String

)

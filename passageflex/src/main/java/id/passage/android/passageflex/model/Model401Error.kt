/*
 * Holds the code and message of a 401 error body; both keys are required and non-null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Model401Error (

    @Json(name = "code")
    val code: Model401Code,

    @Json(name = "error")
    val error: kotlin.String

) {

}

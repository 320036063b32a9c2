package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param error The detailed error from the server
 */
@JsonClass(generateAdapter = true)
data class Model500Error (

    @Json(name = "code")
    val code: Model500Code,

    /* The detailed error from the server */
    @Json(name = "error")
    val error: kotlin.String,

    )

package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Response envelope carrying an optional auth result. */
@JsonClass(generateAdapter = true)
data class ApiAuthResponse(
    @Json(name = "auth_result") val authResult: ApiAuthResult? = null
)

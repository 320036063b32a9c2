/*
 * Carries one required, non-null string mapped to the JSON key otp_id.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTimePasscodeResponse(
    @Json(name = "otp_id") val otpId: String
)

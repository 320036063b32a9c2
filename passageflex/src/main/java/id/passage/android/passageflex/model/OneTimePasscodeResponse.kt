/*
 * Holds the otp_id string read from a one-time passcode response.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneTimePasscodeResponse (
    @Json(name = "otp_id")
    val otpId: kotlin.String
)

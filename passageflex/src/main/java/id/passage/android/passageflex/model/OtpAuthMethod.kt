/*
 * Holds OTP settings; when a key is absent from the JSON, ttl falls back to 300 and ttlDisplayUnit
 * to null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpAuthMethod(
    @Json(name = "ttl")
    val ttl: Int? = 300,
    @Deprecated("This property is deprecated.")
    @Json(name = "ttl_display_unit")
    val ttlDisplayUnit: TtlDisplayUnit? = null
)

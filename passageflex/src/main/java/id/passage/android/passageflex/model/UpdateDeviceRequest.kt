package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for updating a device's friendly name.
 */
@JsonClass(generateAdapter = true)
data class UpdateDeviceRequest(
    @Json(name = "friendly_name") val friendlyName: String,
)

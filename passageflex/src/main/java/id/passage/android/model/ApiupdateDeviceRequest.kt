package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to update a device
 */

@JsonClass(generateAdapter = true)
public data class ApiupdateDeviceRequest(
    @Json(name = "friendly_name")
    public val friendlyName: kotlin.String? = null,
)

/*
 * Holds a Credential list that is read from and written to the JSON key "devices".
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentUserDevices(@Json(name = "devices") val devices: List<Credential>)

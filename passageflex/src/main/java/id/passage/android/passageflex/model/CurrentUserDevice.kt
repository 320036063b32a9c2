/*
 * Wraps one Credential under the JSON key "device"; Moshi generates its adapter.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentUserDevice(@Json(name = "device") val device: Credential)

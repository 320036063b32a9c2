/*
 * Holds one user metadata field definition read from JSON with snake_case keys. Moshi generates
 * its adapter, and every property is required.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMetadataField(
    @Json(name = "field_name") val fieldName: String,
    @Json(name = "friendly_name") val friendlyName: String,
    @Json(name = "id") val id: String,
    @Json(name = "profile") val profile: Boolean,
    @Json(name = "registration") val registration: Boolean,
    @Json(name = "type") val type: String
)

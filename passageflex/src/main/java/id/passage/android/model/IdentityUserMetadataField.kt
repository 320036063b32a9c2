/*
 * Holds one entry of IdentityApp's user metadata schema. All six properties are nullable and
 * default to null, and each @Json maps a snake_case JSON key.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityUserMetadataField(
    @Json(name = "field_name") val fieldName: String? = null,
    @Json(name = "friendly_name") val friendlyName: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "profile") val profile: Boolean? = null,
    @Json(name = "registration") val registration: Boolean? = null,
    @Json(name = "type") val type: String? = null,
)

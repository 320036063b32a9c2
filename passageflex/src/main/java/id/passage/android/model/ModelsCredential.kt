/*
 * Holds one credential record as Moshi reads it from JSON, mapping each snake_case key to a
 * nullable property.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a JSON object that lacks any of these keys, or is empty,
 * still builds an instance.
 */
@JsonClass(generateAdapter = true)
data class ModelsCredential(
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "cred_id") val credId: String? = null,
    @Json(name = "friendly_name") val friendlyName: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "last_login_at") val lastLoginAt: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "usage_count") val usageCount: Int? = null,
    @Json(name = "user_id") val userId: String? = null
)

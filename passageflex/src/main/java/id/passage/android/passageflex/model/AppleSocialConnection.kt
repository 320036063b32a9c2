/*
 * Holds a provider connection record of two string identifiers and two timestamps, all required
 * and mapped to snake_case JSON keys.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class AppleSocialConnection(
    @Json(name = "provider_id") val providerId: String,
    @Json(name = "created_at") val createdAt: OffsetDateTime,
    @Json(name = "last_login_at") val lastLoginAt: OffsetDateTime,
    @Json(name = "provider_identifier") val providerIdentifier: String
)

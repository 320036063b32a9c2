/*
 * Holds one linked social sign-in record that Moshi maps from snake_case JSON keys. All four
 * fields are non-null, and both timestamps are OffsetDateTime.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class GoogleSocialConnection(
    @Json(name = "provider_id")
    val providerId: String,
    @Json(name = "created_at")
    val createdAt: OffsetDateTime,
    @Json(name = "last_login_at")
    val lastLoginAt: OffsetDateTime,
    @Json(name = "provider_identifier")
    val providerIdentifier: String,
)

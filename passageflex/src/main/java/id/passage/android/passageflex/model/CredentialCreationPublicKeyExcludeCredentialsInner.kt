/*
 * Immutable Moshi model for one excludeCredentials entry: an id, its transports and a type, each
 * null when absent.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialCreationPublicKeyExcludeCredentialsInner(
    @Json(name = "id")
    val id: kotlin.String? = null,
    @Json(name = "transports")
    val transports: kotlin.collections.List<kotlin.String>? = null,
    @Json(name = "type")
    val type: kotlin.String? = null
)

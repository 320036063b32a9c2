/*
 * Describes one allowed credential by required id and type strings, with an optional list of
 * transport names.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "transports")
    val transports: List<String>? = null,
)

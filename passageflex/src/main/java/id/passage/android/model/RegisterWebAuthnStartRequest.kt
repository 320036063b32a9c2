/*
 * Holds one required string, serialized under the JSON key identifier by its matching Moshi
 * adapter.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterWebAuthnStartRequest(
    @Json(name = "identifier")
    val identifier: kotlin.String
) {
}

/*
 * Holds the nested response of a credential creation result as three nullable JSON fields, each
 * null when left out of the input.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialCreationResponseResponse(

    @Json(name = "attestationObject")
    val attestationObject: String? = null,

    @Json(name = "clientDataJSON")
    val clientDataJSON: String? = null,

    @Json(name = "transports")
    val transports: List<String>? = null
)

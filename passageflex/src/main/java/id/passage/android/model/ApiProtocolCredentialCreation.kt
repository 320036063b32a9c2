/*
 * Holds the optional publicKey credential creation options read from and written to JSON.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiProtocolCredentialCreation(

    @Json(name = "publicKey")
    val publicKey: ProtocolPublicKeyCredentialCreationOptions? = null

)

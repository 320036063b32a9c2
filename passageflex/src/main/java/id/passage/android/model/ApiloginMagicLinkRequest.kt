/*
 * Holds three optional strings, identifier, language and magicLinkPath, each defaulting to null
 * under its own JSON key.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiloginMagicLinkRequest (

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "language")
    val language: String? = null,

    @Json(name = "magic_link_path")
    val magicLinkPath: String? = null

)

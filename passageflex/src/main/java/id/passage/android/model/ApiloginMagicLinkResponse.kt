/*
 * Wraps one optional ApiMagicLink, null by default, under JSON key magic_link.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiloginMagicLinkResponse (

    @Json(name = "magic_link")
    val magicLink: ApiMagicLink? = null

)

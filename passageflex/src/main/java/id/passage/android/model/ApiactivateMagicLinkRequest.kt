package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param magicLink Magic Link Token
 */
@JsonClass(generateAdapter = true)
data class ApiactivateMagicLinkRequest(

    /* Magic Link Token */
    @Json(name = "magic_link")
    val magicLink: kotlin.String? = null

)

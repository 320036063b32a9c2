package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param nonce The nonce challenge for the transaction signature
 */
@JsonClass(generateAdapter = true)
data class Nonce (

    /* The nonce challenge for the transaction signature */
    @Json(name = "nonce")
    val nonce: kotlin.String,

    )

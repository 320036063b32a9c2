package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Initialize WebAuthn
 */
@JsonClass(generateAdapter = true)
data class LoginWebAuthnStartRequest (

    @Json(name = "identifier")
    val identifier: kotlin.String? = null

)

package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds WebAuthnIconsJsonAdapter from this class.
 */
@JsonClass(generateAdapter = true)
data class WebAuthnIcons (
    @Json(name = "light") val light: String?, // Light mode icon
    @Json(name = "dark") val dark: String? // Dark mode icon
)

/*
 * Holds a user record decoded from or encoded to JSON by Moshi, mapping snake_case keys to
 * properties; each field is nullable with a null default, so absent keys become null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this adapter at compile time, and userMetadata, typed Any?, is
 * decoded as generic maps, lists and primitives.
 */
@JsonClass(generateAdapter = true)
data class ModelsUser(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "email_verified")
    val emailVerified: Boolean? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "phone_verified")
    val phoneVerified: Boolean? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "user_metadata")
    val userMetadata: Any? = null,
    @Json(name = "webauthn")
    val webauthn: Boolean? = null,
    @Json(name = "webauthn_types")
    val webauthnTypes: List<String>? = null
)

/*
 * Each constant's wire string is both its Moshi JSON name, through @Json, and its toString, so the
 * two forms always agree.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json

/**
 * The WebAuthn authenticator attachment a new passkey is asked for.
 */
enum class AuthenticatorAttachment(val value: kotlin.String) {

    @Json(name = "platform")
    platform("platform"),

    @Json(name = "cross-platform")
    crossPlatform("cross-platform");

    override fun toString(): kotlin.String = value
}

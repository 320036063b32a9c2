package id.passage.android.passageflex.model

import com.squareup.moshi.Json

/** * Types of WebAuthn authenticators: 1. Passkey: WebAuthn credential that you can use across devices  2. Security Key: WebAuthn credential that you can use, such as YubiKeys, Google Titan keys, WinBio, etc.  3. Platform: WebAuthn credential that you can use on the current device, such as Windows Hello, Touch ID, etc. */
enum class WebAuthnType(val value: kotlin.String) {

    @Json(name = "passkey")
    passkey("passkey"),

    @Json(name = "security_key")
    securityKey("security_key"),

    @Json(name = "platform")
    platform("platform");

    /**
     * Returns the wire name, which encode and decode rely on.
     */
    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is WebAuthnType) "$data" else null


        /**
         * Compares against wire names ignoring case, not against Kotlin names. "SECURITY_KEY"
         * finds securityKey, but "securityKey" finds nothing and gives null.
         */
        fun decode(data: kotlin.Any?): WebAuthnType? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

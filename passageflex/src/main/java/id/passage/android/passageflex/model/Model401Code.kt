/*
 * Holds two login failure codes, each written by Moshi and by toString as the same snake_case
 * string.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json

enum class Model401Code(val value: kotlin.String) {

    @Json(name = "discoverable_login_failed")
    discoverableLoginFailed("discoverable_login_failed"),

    @Json(name = "webauthn_login_failed")
    webauthnLoginFailed("webauthn_login_failed");

    /**
     * The serialized value, which the exception mapping compares with the error body's code.
     */
    override fun toString(): kotlin.String = value
}

/*
 * Ties each user status to its JSON string, with helpers that turn a constant into that string and
 * match a value back to a constant.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json

/** Status of the user: active, inactive or pending. */
enum class UserStatus(val value: kotlin.String) {

    @Json(name = "active")
    active("active"),

    @Json(name = "inactive")
    inactive("inactive"),

    @Json(name = "pending")
    pending("pending");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is UserStatus) "$data" else null


        fun decode(data: kotlin.Any?): UserStatus? = data?.let {
            val normalizedData = "$it".lowercase()
            // Compares case-insensitively, so "Pending" yields pending; null or unmatched input
            // gives null.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

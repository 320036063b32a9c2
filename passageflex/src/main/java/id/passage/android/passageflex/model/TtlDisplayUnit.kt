package id.passage.android.passageflex.model

import com.squareup.moshi.Json

/**
 * Time unit for display.
 *
 * Values: `s`, `m`, `h`, `d`.
 */
@Suppress("EnumEntryName")
enum class TtlDisplayUnit(
    val value: String,
) {
    @Json(name = "s")
    s("s"),

    @Json(name = "m")
    m("m"),

    @Json(name = "h")
    h("h"),

    @Json(name = "d")
    d("d"),
    ;

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the API consumer.
     */
    override fun toString(): String = value

    /**
     * encode yields the wire value (e.g. "h") only for a TtlDisplayUnit and null for anything
     * else.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TtlDisplayUnit) "$data" else null

        /**
         * Returns a valid [TtlDisplayUnit] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): TtlDisplayUnit? =
            when (data) {
                null -> null
                else ->
                    TtlDisplayUnit.values().firstOrNull {
                        // Matches the enum itself or any value whose string equals the wire value
                        // ignoring case, so "H" decodes to h. Locale.ROOT keeps lowercasing
                        // independent of the device locale.
                        data == it ||
                            data.toString().lowercase(
                                java.util.Locale.ROOT,
                            ) == it.toString().lowercase(java.util.Locale.ROOT)
                    }
            }
    }
}

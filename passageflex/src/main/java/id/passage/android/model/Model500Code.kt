package id.passage.android.model

import com.squareup.moshi.Json

/**
 *
 *
 * Values: internalServerError
 */
enum class Model500Code (val value: kotlin.String) {

    /**
     * Moshi reads and writes this constant using this wire name.
     */
    @Json(name = "internal_server_error")
    internalServerError("internal_server_error");

    /**
     * Override toString() to return the value instead of the enum variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is Model500Code) "$data" else null

        /**
         * Returns a valid [Model500Code] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): Model500Code? = data?.let {
          // Matches either the enum constant itself or any value whose string form equals the wire
          // value ignoring case; anything else gives null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}

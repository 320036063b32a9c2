package id.passage.android.passageflex.model

import com.squareup.moshi.Json

enum class Model400Code(val value: kotlin.String) {

    @Json(name = "invalid_request")
    request("invalid_request"),

    @Json(name = "invalid_client_version")
    clientVersion("invalid_client_version");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual serialized value.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is Model400Code) "$data" else null

        /**
         * Returns a valid [Model400Code] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): Model400Code? = data?.let {
            // Matching uses the serialized value, not the constant name. "INVALID_REQUEST" decodes
            // to request, but "request" matches nothing.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}

/*
 * Converts RefreshAuthTokenRequest to and from a JSON object with a single key, refresh_token,
 * which maps to the Kotlin property refreshToken. fromJson ignores any other keys and fails if the
 * token is null or absent. toJson writes only that one key.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshAuthTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshAuthTokenRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "refreshToken")

    /**
     * 45 is the 21-character prefix, plus the 23-character class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RefreshAuthTokenRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshAuthTokenRequest {
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, because the two names
                // differ here.
                0 ->
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading {} ends the loop with refreshToken still null, so this throws missingProperty.
        return RefreshAuthTokenRequest(
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshAuthTokenRequest?) {
        // A null request throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}

/*
 * Converts one allowed-credential entry between JSON and
 * ProtocolCredentialAssertionPublicKeyAllowCredentialsInner using Moshi. These entries make up the
 * allowCredentials list in ProtocolCredentialAssertionPublicKey. fromJson routes each key through
 * the options table into one of three local slots, and builds the model only after the object
 * closes. toJson writes the three fields in a fixed order. id, transports and type are all
 * required when reading: an explicit null fails at once, and an absent key fails once the object
 * ends.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProtocolCredentialAssertionPublicKeyAllowCredentialsInnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtocolCredentialAssertionPublicKeyAllowCredentialsInner>() {

    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "transports",
        "type")

    /**
     * A single String adapter serves both id and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "transports")

    /**
     * The capacity of 79 is exactly the 21-character prefix, plus the 57-character class name,
     * plus the closing parenthesis.
     */
    override fun toString(): String = buildString(79) {
        append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertionPublicKeyAllowCredentialsInner").append(')')
    }

    override fun fromJson(reader: JsonReader): ProtocolCredentialAssertionPublicKeyAllowCredentialsInner {
        var id: String? = null
        var transports: List<String>? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. Keys not in options come back as -1 and
            // are skipped along with their value, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    transports = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transports", "transports", reader)
                2 ->
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is read, and they are
        // reported through missingProperty rather than unexpectedNull.
        return ProtocolCredentialAssertionPublicKeyAllowCredentialsInner(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                transports = transports ?: throw Util.missingProperty("transports", "transports", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertionPublicKeyAllowCredentialsInner?) {
        // A null value is refused rather than written as JSON null; callers that need JSON null
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("transports")
        listOfStringAdapter.toJson(writer, value_.transports)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

/*
 * Converts CredentialCreationChallenge to and from a JSON object with "challenge" and "id" keys.
 * fromJson matches each name against the options table. It hands each value to a nested adapter,
 * which is taken from the Moshi instance at construction. It builds the result only after the
 * closing brace. toJson writes both keys in a fixed order. Both fields are required and non-null
 * when reading and when writing.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CredentialCreationChallengeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CredentialCreationChallenge>() {
    /**
     * The index in this list is what selectName returns, so 0 means "challenge" and 1 means "id";
     * reordering the list changes what each when branch handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("challenge", "id")

    private val protocolCredentialCreationAdapter:
            JsonAdapter<ProtocolCredentialCreation> =
        moshi.adapter(ProtocolCredentialCreation::class.java, emptySet(), "challenge")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The capacity is the exact output length: 21 characters for the prefix, plus 27 for the class
     * name, plus 1 for the closing parenthesis, gives 49.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CredentialCreationChallenge").append(')') }

    override fun fromJson(reader: JsonReader): CredentialCreationChallenge {
        var challenge: ProtocolCredentialCreation? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key throws here at once, instead of being left for
                // the missing-property check below.
                0 -> challenge = protocolCredentialCreationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("challenge", "challenge", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave its value
                    // to be read where the next name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty here; if a
        // key repeats, the last value read wins.
        return CredentialCreationChallenge(
            challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * A null value is rejected, so callers that need to write a nullable value must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CredentialCreationChallenge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("challenge")
        protocolCredentialCreationAdapter.toJson(writer, value_.challenge)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

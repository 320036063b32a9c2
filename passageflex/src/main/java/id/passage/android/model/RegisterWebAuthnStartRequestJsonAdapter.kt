/*
 * Reads and writes RegisterWebAuthnStartRequest as a JSON object with a single identifier key and
 * skips any other keys on input. A missing or null identifier makes fromJson throw rather than
 * return a request.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegisterWebAuthnStartRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterWebAuthnStartRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    /**
     * The capacity of 50 matches the built string: 21 prefix characters, 28 for the class name and
     * one parenthesis.
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("RegisterWebAuthnStartRequest").append(')') }

    public override fun fromJson(reader: JsonReader): RegisterWebAuthnStartRequest {
        var identifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("identifier", "identifier", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // The missing-key check below runs only after every key in the object has been consumed.
        reader.endObject()
        return RegisterWebAuthnStartRequest(
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier",
                    reader)
        )
    }

    /**
     * Passing null here throws; a nullSafe() wrapper writes a JSON null before this method is
     * reached.
     */
    public override fun toJson(writer: JsonWriter, value_: RegisterWebAuthnStartRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}

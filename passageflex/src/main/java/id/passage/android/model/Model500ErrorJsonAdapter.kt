/*
 * Reads and writes Model500Error as a JSON object with "code" and "error" keys, delegating each
 * value to an adapter obtained from the Moshi instance at construction. fromJson gathers both
 * fields in whatever order they arrive, skipping unknown keys, and builds the object only after
 * the closing brace. toJson always writes "code" then "error".
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Model500ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Model500Error>() {
    /**
     * selectName returns 0 for "code", 1 for "error" and -1 for any other key, so the branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "error")

    private val model500CodeAdapter: JsonAdapter<Model500Code> =
        moshi.adapter(Model500Code::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Model500Error").append(')')
    }

    override fun fromJson(reader: JsonReader): Model500Error {
        var code: Model500Code? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here through unexpectedNull, instead of leaving the
                // field unset until the end.
                0 -> code = model500CodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader
                    )

                1 -> error = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "error",
                        "error",
                        reader
                    )

                else -> {}
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local variable null, which throws
        // missingProperty; if a key repeats, the last value read wins.
        return Model500Error(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Model500Error?) {
        // A null value throws rather than writing JSON null; callers needing nulls wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        model500CodeAdapter.toJson(writer, value_.code)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}

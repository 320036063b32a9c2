/*
 * Reads and writes Model400Error as a JSON object with "code" and "error" keys. The code goes
 * through a Model400Code adapter and the message through a String adapter, both taken from Moshi
 * at construction. fromJson keeps each field in a nullable local and skips unknown keys. It builds
 * the object only after the closing brace, so the order of keys in the input does not matter.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Model400ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Model400Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "error")

    private val model400CodeAdapter: JsonAdapter<Model400Code> = moshi.adapter(
        Model400Code::class.java, emptySet(),
        "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "error"
    )

    /**
     * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "Model400Error" + 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Model400Error").append(')')
    }

    override fun fromJson(reader: JsonReader): Model400Error {
        var code: Model400Code? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws here. A repeated key overwrites the earlier
                // value.
                0 -> code = model400CodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked code first, so an object lacking both keys reports "code".
        return Model400Error(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Model400Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order, code then error, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("code")
        model400CodeAdapter.toJson(writer, value_.code)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}

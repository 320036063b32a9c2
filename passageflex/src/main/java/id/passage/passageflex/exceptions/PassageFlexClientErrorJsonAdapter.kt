/*
 * Reads and writes PassageFlexClientError as a JSON object with three string fields. Parsing walks
 * the object key by key, matches each name against a fixed option list and routes the value
 * through one nullable string adapter. Keys that are missing stay null. When a key repeats, its
 * later value wins.
 */
package id.passage.passageflex.exceptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

public class PassageFlexClientErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassageFlexClientError>() {
    /**
     * The order here fixes the indexes that selectName returns, so 0, 1 and 2 in fromJson must
     * stay aligned with status, error and code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "code")

    /**
     * A single adapter serves all three fields because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PassageFlexClientError").append(')')
    }

    override fun fromJson(reader: JsonReader): PassageFlexClientError{
        var status: String? = null
        var error: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PassageFlexClientError(
            status = status,
            error = error,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassageFlexClientError?) {
        // A null object is rejected outright; callers that need null support must wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All three names are always written, and each null value is left to the string adapter
        // and writer to handle.
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}

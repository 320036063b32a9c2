/*
 * Reads and writes GetMagicLinkStatusRequest as a one-field JSON object, using Moshi's String
 * adapter for "id". The read loop tolerates extra keys but rejects a missing or null id.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMagicLinkStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetMagicLinkStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * 47 = 21 prefix characters + 25 for the type name + 1 closing parenthesis, so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("GetMagicLinkStatusRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): GetMagicLinkStatusRequest {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 and consumes the name when it matches "id". On -1 the name is
            // left unread, which is why the unknown branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMagicLinkStatusRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMagicLinkStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

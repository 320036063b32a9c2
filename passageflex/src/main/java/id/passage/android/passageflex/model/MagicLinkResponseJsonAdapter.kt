/*
 * Converts MagicLinkResponse to and from a JSON object with one "magic_link" key. The nested value
 * is read and written by a MagicLink adapter obtained from Moshi, so this class only handles the
 * outer object.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagicLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MagicLinkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("magic_link")

    private val magicLinkAdapter: JsonAdapter<MagicLink> = moshi.adapter(
        MagicLink::class.java, emptySet(),
        "magicLink"
    )

    /**
     * The capacity 39 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 17 for
     * "MagicLinkResponse" and 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MagicLinkResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MagicLinkResponse {
        var magicLink: MagicLink? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. If
            // "magic_link" repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> magicLink = magicLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magicLink", "magic_link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null fails at once in the loop. An absent key fails only here, after
        // the whole object has been read.
        return MagicLinkResponse(
            magicLink = magicLink ?: throw Util.missingProperty("magicLink", "magic_link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagicLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magic_link")
        magicLinkAdapter.toJson(writer, value_.magicLink)
        writer.endObject()
    }
}

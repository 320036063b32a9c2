/*
 * Converts a MagicLinkResponse to and from a JSON object whose only recognized key is magic_link,
 * and hands the nested value to a MagicLink adapter obtained from the Moshi instance. Reading
 * scans the whole object, skips every other key, and fails if magic_link is absent or null.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see [MagicLinkResponse]
 */
class MagicLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MagicLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("magic_link")

  private val magicLinkAdapter: JsonAdapter<MagicLink> =
    moshi.adapter(MagicLink::class.java, emptySet(), "magicLink")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("MagicLinkResponse")
    append(')')
  }

  override fun fromJson(reader: JsonReader): MagicLinkResponse {
    var magicLink: MagicLink? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once; a key that never appears is caught separately after
          // the loop.
          magicLink = magicLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "magicLink",
            "magic_link",
            reader
          )
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If magic_link appears twice, the later value has overwritten the earlier one by this point.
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

/*
 * Reads and writes RegisterMagicLinkResponse as a JSON object whose single magic_link key is
 * handed to the Moshi adapter for MagicLink. Unknown keys are skipped on read, and the key must be
 * present and non-null or reading fails.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterMagicLinkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterMagicLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("magic_link")

  private val magicLinkAdapter: JsonAdapter<MagicLink> = moshi.adapter(MagicLink::class.java,
      emptySet(), "magicLink")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RegisterMagicLinkResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterMagicLinkResponse {
    var magicLink: MagicLink? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once; if the key appears twice, the later value
        // overwrites the earlier one.
        0 -> magicLink = magicLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magicLink",
            "magic_link", reader)
      }
    }
    reader.endObject()
    // If no magic_link key was read, this throws missingProperty, reported at the reader's
    // position after the object has ended.
    return RegisterMagicLinkResponse(
      magicLink = magicLink ?: throw Util.missingProperty("magicLink", "magic_link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterMagicLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("magic_link")
    magicLinkAdapter.toJson(writer, value_.magicLink)
    writer.endObject()
  }
}

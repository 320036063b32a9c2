/*
 * Parses a JSON object into a Nonce by reading its single "nonce" string and ignoring every other
 * key. It writes the object back with only that key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NonceJsonAdapter(moshi: Moshi) : JsonAdapter<Nonce>() {
  /**
   * "nonce" is the only name, so selectName returns 0 for it and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nonce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "nonce")

  override fun toString(): String {
    val builder = StringBuilder(27)
    builder.append("GeneratedJsonAdapter(").append("Nonce").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): Nonce {
    var nonce: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"nonce": null} fails here with unexpectedNull, and {} fails at construction with
        // missingProperty.
        0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"nonce":"abc","x":1}, the "x" pair is skipped and the result is Nonce(nonce =
    // "abc").
    return Nonce(
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Nonce?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }
}

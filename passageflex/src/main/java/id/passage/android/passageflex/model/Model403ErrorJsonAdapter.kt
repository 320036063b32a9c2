/*
 * Reads and writes Model403Error as a JSON object for Moshi, passing the code and error values to
 * adapters obtained from the given Moshi. fromJson accepts the keys in any order and builds the
 * object only after endObject, while toJson writes code and then error.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Model403ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Model403Error>() {
  /**
   * selectName returns the position in this list, so 0 means code and 1 means error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error")

  private val model403CodeAdapter: JsonAdapter<Model403Code> = moshi.adapter(Model403Code::class.java, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(Model403Error)"

  override fun fromJson(reader: JsonReader): Model403Error {
    var code: Model403Code? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and a repeated key overwrites the earlier value.
        0 -> code = model403CodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here, after the whole object was
    // read.
    return Model403Error(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Model403Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    model403CodeAdapter.toJson(writer, value_.code)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}

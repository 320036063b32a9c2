/*
 * Reads and writes Model500Error as a JSON object with a "code" string, mapped through the
 * Model500Code adapter, and an "error" string. It follows the same select-name loop as the 409
 * adapter, but this class is public rather than internal. Decoding fails if either key is missing
 * or null. Encoding rejects a null value instead of writing JSON null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Model500ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Model500Error>() {
  /**
   * The list order fixes the branch numbers below: 0 is "code" and 1 is "error".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error")

  private val model500CodeAdapter: JsonAdapter<Model500Code> = moshi.adapter<Model500Code>(Model500Code::class.java,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "error")

  override fun toString(): String {
    val builder = StringBuilder(35)
    builder.append("GeneratedJsonAdapter(").append("Model500Error").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): Model500Error {
    var code: Model500Code? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The code string is decoded through the enum adapter, so a value outside Model500Code
        // fails before it reaches this null check.
        0 -> code = model500CodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch overwrites its local
    // variable.
    return Model500Error(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Model500Error?) {
    // To write a nullable value, wrap this adapter with nullSafe(), which writes JSON null itself
    // and never calls this method with null.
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

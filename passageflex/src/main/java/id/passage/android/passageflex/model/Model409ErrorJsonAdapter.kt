/*
 * Converts Model409Error to and from a JSON object with the keys "code" and "error", passing each
 * value to an adapter taken from the given Moshi instance. Reading gathers both fields into
 * nullable locals and skips unknown keys. It builds the object only after the closing brace, so
 * key order in the input does not matter. Writing always emits "code" first, then "error".
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Model409ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Model409Error>() {
  /**
   * The index of each name must match the branches in fromJson: "code" selects 0, "error" selects
   * 1, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "error")

  private val model409CodeAdapter: JsonAdapter<Model409Code> = moshi.adapter<Model409Code>(Model409Code::class.java,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "error")

  override fun toString(): String {
    val builder = StringBuilder(35)
    builder.append("GeneratedJsonAdapter(").append("Model409Error").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): Model409Error {
    var code: Model409Code? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null fails here, while a key that never appears
        // fails later in missingProperty.
        0 -> code = model409CodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
            "code", reader)
        1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // The key and its whole value, including a nested object or array, are consumed so the
          // loop resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Model409Error(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Model409Error?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    model409CodeAdapter.toJson(writer, value_.code)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}

/*
 * Converts LayoutConfig values to and from a JSON object with the keys h, id, w, x and y, using
 * Int and String adapters taken from the Moshi instance passed in. fromJson accepts the keys in
 * any order and collects them in nullable locals, discarding unknown keys. It builds the object
 * only after the closing brace, so a missing or null key fails the whole read. toJson always
 * writes all five keys in one fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LayoutConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LayoutConfig>() {
  /**
   * selectName returns an index into this list, so the order h, id, w, x, y must match the branch
   * numbers 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("h", "id", "w", "x", "y")

  /**
   * One Int adapter is shared by h, w, x and y.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "h")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The capacity of 34 equals the result's length: 21 characters for the prefix, 12 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LayoutConfig").append(')') }

  override fun fromJson(reader: JsonReader): LayoutConfig {
    var h: Int? = null
    var id: String? = null
    var w: Int? = null
    var x: Int? = null
    var y: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws at once, and a key that appears twice keeps
        // only its last value.
        0 -> h = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("h", "h", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> w = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("w", "w", reader)
        3 -> x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        4 -> y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, including nested objects or arrays, keeps the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"h":1,"id":"a","w":2,"x":0} throws here for y, because each check runs only
    // after the whole object is read.
    return LayoutConfig(
        h = h ?: throw Util.missingProperty("h", "h", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        w = w ?: throw Util.missingProperty("w", "w", reader),
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LayoutConfig?) {
    // A null value is refused here, and callers must use nullSafe() to write a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("h")
    intAdapter.toJson(writer, value_.h)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("w")
    intAdapter.toJson(writer, value_.w)
    writer.name("x")
    intAdapter.toJson(writer, value_.x)
    writer.name("y")
    intAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}

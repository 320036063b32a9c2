/*
 * Converts ModelsLayoutConfig to and from a JSON object with Moshi. fromJson accepts keys in any
 * order. It hands each value to a shared nullable Int or String adapter and records in a bitmask
 * which keys appeared. toJson writes all five keys in a fixed order. When every key was read,
 * fromJson calls the plain constructor; otherwise it uses the Kotlin default-arguments
 * constructor, found by reflection once and cached, and passes the mask so that missing properties
 * keep their declared defaults.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelsLayoutConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ModelsLayoutConfig>() {
  /**
   * Option indexes 0 to 4 must match the when branches in fromJson, so reordering these names
   * would route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("h", "id", "w", "x", "y")

  /**
   * One boxed Int adapter serves h, w, x and y, so a JSON null maps to a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "h")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ModelsLayoutConfig>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ModelsLayoutConfig").append(')') }

  override fun fromJson(reader: JsonReader): ModelsLayoutConfig {
    var h: Int? = null
    var id: String? = null
    var w: Int? = null
    var x: Int? = null
    var y: Int? = null
    // Each bit that stays set marks a property missing from the JSON, so its default is used
    var mask0 = -1  
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            h = nullableIntAdapter.fromJson(reader)
            // An explicit JSON null still clears the bit, because the key counts as present.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            id = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            w = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            x = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            y = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
            // An unknown key is dropped together with its value, so the reader stays positioned at
            // the next name.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low five bits can be cleared, so this value means every key was seen and no default
    // is needed.
    if (mask0 == 0xffffffe0.toInt()) {
      return ModelsLayoutConfig(
          h = h,
          id = id,
          w = w,
          x = x,
          y = y
      )
    }
    var constructor = constructorRef
    // For example, if only "h" and "y" arrive, mask0 is 0xffffffee: bits 1 to 3 stay set, so id, w
    // and x take their defaults through this constructor.
    if (constructor == null) {
      constructor = ModelsLayoutConfig::class.java.getDeclaredConstructor(Integer::class.java,
          String::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
    }
    // mask0 tells the constructor which parameters to replace with defaults; the final null fills
    // the marker parameter.
    return constructor.newInstance(h, id, w, x, y, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ModelsLayoutConfig?) {
    // A null value throws instead of being written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("h")
    // Null properties still go through the nullable adapters, so the writer's serializeNulls
    // setting decides whether a null key appears.
    nullableIntAdapter.toJson(writer, value_.h)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("w")
    nullableIntAdapter.toJson(writer, value_.w)
    writer.name("x")
    nullableIntAdapter.toJson(writer, value_.x)
    writer.name("y")
    nullableIntAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}

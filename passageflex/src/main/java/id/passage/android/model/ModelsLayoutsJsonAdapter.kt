/*
 * Converts ModelsLayouts to and from a JSON object with Moshi, using the same bitmask scheme as
 * the layout-config adapter. fromJson reads the profile and registration keys in any order and
 * clears one mask bit for each key found. It calls the plain constructor only when both keys
 * appeared; otherwise it uses the cached reflective default-arguments constructor with the mask.
 * toJson always writes profile, then registration.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelsLayoutsJsonAdapter(moshi: Moshi) : JsonAdapter<ModelsLayouts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "registration")

  /**
   * One list adapter serves both keys, and each list element is parsed by the ModelsLayoutConfig
   * adapter that Moshi resolves.
   */
  private val nullableListOfModelsLayoutConfigAdapter: JsonAdapter<List<ModelsLayoutConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ModelsLayoutConfig::class.java),
      emptySet(), "profile")

  @Volatile
  private var constructorRef: Constructor<ModelsLayouts>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ModelsLayouts").append(')') }

  override fun fromJson(reader: JsonReader): ModelsLayouts {
    var profile: List<ModelsLayoutConfig>? = null
    var registration: List<ModelsLayoutConfig>? = null
    // Each bit that stays set marks a property missing from the JSON, so its default is used
    var mask0 = -1  
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is profile and index 1 is registration; -1 means an unlisted key, which is
      // skipped.
      when (reader.selectName(options)) {
        0 -> {
            profile = nullableListOfModelsLayoutConfigAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            registration = nullableListOfModelsLayoutConfigAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both low bits cleared means both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      return ModelsLayouts(
          profile = profile,
          registration = registration
      )
    }
    var constructor = constructorRef
    // For example, when only "profile" arrives, mask0 is 0xfffffffe, so bit 0 is clear and
    // registration keeps its default null.
    if (constructor == null) {
      constructor = ModelsLayouts::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
    }
    // The trailing null fills the marker parameter that this constructor requires.
    return constructor.newInstance(profile, registration, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ModelsLayouts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    nullableListOfModelsLayoutConfigAdapter.toJson(writer, value_.profile)
    writer.name("registration")
    nullableListOfModelsLayoutConfigAdapter.toJson(writer, value_.registration)
    writer.endObject()
  }
}

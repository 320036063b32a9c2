package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts Layouts to and from a JSON object with profile and registration arrays. Both keys share
 * one list adapter from Moshi, which handles each LayoutConfig element. fromJson accepts the keys
 * in any order and discards unknown ones. It throws if either array is absent or null. toJson
 * writes profile and then registration.
 */
class LayoutsJsonAdapter(moshi: Moshi) : JsonAdapter<Layouts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "registration")

  /**
   * The parameterized List<LayoutConfig> type lets Moshi find the element adapter. An empty JSON
   * array becomes an empty list, which passes the null checks.
   */
  private val listOfLayoutConfigAdapter: JsonAdapter<List<LayoutConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LayoutConfig::class.java), emptySet(), "profile")

  /**
   * The capacity of 29 is 21 characters for the prefix, 7 for Layouts and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Layouts").append(')') }

  override fun fromJson(reader: JsonReader): Layouts {
    var profile: List<LayoutConfig>? = null
    var registration: List<LayoutConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If profile appears twice, only the last array is kept.
        0 -> profile = listOfLayoutConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
            "profile", reader)
        1 -> registration = listOfLayoutConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "registration", "registration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with only "profile" fails here on registration, even when the profile list parsed.
    return Layouts(
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        registration = registration ?: throw Util.missingProperty("registration", "registration",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Layouts?) {
    // A null value is refused here, and callers must wrap this adapter with nullSafe() to write a
    // JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    listOfLayoutConfigAdapter.toJson(writer, value_.profile)
    writer.name("registration")
    listOfLayoutConfigAdapter.toJson(writer, value_.registration)
    writer.endObject()
  }
}

/*
 * Converts UserMetadataField to and from JSON objects with snake_case keys, using one string
 * adapter and one boolean adapter taken from the supplied Moshi instance. Reading matches each key
 * against a fixed option list, keeps the last value seen for each key, skips unknown keys and then
 * requires all six fields. Writing emits all six keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserMetadataFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserMetadataField>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for field_name
   * through 5 for type, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field_name", "friendly_name",
      "id", "profile", "registration", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "fieldName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "profile")

  /**
   * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserMetadataField").append(')')
  }

  override fun fromJson(reader: JsonReader): UserMetadataField {
    var fieldName: String? = null
    var friendlyName: String? = null
    var id: String? = null
    var profile: Boolean? = null
    var registration: Boolean? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while a repeated key simply overwrites the earlier
        // value.
        0 -> fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldName",
            "field_name", reader)
        1 -> friendlyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friendlyName",
            "friendly_name", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> profile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile",
            "profile", reader)
        4 -> registration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registration",
            "registration", reader)
        5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue discards its
          // whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the six keys was absent, construction throws here, after the object has been fully
    // consumed, naming the first missing property in argument order.
    return UserMetadataField(
        fieldName = fieldName ?: throw Util.missingProperty("fieldName", "field_name", reader),
        friendlyName = friendlyName ?: throw Util.missingProperty("friendlyName", "friendly_name",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        registration = registration ?: throw Util.missingProperty("registration", "registration",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Passing null throws instead of writing a JSON null; callers that need null output use the
   * nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: UserMetadataField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field_name")
    stringAdapter.toJson(writer, value_.fieldName)
    writer.name("friendly_name")
    stringAdapter.toJson(writer, value_.friendlyName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("profile")
    booleanAdapter.toJson(writer, value_.profile)
    writer.name("registration")
    booleanAdapter.toJson(writer, value_.registration)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

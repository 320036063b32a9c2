/*
 * Reads and writes UserMetadataResponse as a one-key JSON object whose user_metadata value may be
 * any JSON type, handled by Moshi's generic Any adapter. Reading skips other keys and fails if
 * user_metadata is absent or null.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserMetadataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserMetadataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_metadata")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, setOf(),
      "userMetadata")

  /**
   * Capacity 42 is the exact length: 21 characters of prefix, 20 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserMetadataResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UserMetadataResponse {
    var userMetadata: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Through the Any adapter, JSON objects arrive as maps and arrays as lists; a JSON null
        // here throws instead of being stored.
        0 -> userMetadata = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userMetadata",
            "user_metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserMetadataResponse(
        userMetadata = userMetadata ?: throw Util.missingProperty("userMetadata", "user_metadata",
            reader)
    )
  }

  /**
   * The stored value goes back out through the same Any adapter, so the output shape follows the
   * value's runtime type.
   */
  override fun toJson(writer: JsonWriter, value_: UserMetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_metadata")
    anyAdapter.toJson(writer, value_.userMetadata)
    writer.endObject()
  }
}

/*
 * Reads and writes UserResponse as a JSON object with one optional user key. Unlike the metadata
 * adapters, a missing key and a JSON null both leave user null without throwing, and other keys
 * are skipped.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, setOf(),
      "user")

  /**
   * Capacity 34 is the exact length: 21 characters of prefix, 12 of class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UserResponse {
    var user: User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here: the nullable adapter passes a JSON null through as a null user.
        0 -> user = nullableUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserResponse(
        user = user
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    // The user key is always named, but whether a null user appears as JSON null depends on the
    // writer's serializeNulls setting.
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}

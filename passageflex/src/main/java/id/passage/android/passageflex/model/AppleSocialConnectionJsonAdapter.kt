/*
 * Converts AppleSocialConnection to and from a JSON object with Moshi. Two child adapters come
 * from the given Moshi instance at construction: one is shared by both string fields and one by
 * both timestamps, so that instance decides how dates are written as text. Reading fills nullable
 * locals by key and builds the object only once every key has been seen. Writing emits the same
 * four keys in declaration order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * ```
 * // JSON serializer/deserializer for class AppleSocialConnection
 * val adapter = moshi.adapter(AppleSocialConnection::class.java)
 * ```
 */
class AppleSocialConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppleSocialConnection>() {
  /**
   * [JsonReader.Options] set containing JSON property names
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "provider_id",
      "created_at",
      "last_login_at",
      "provider_identifier"
  )

  /**
   * [JsonAdapter] for property: `providerId`
   * 
   * [Type]: kotlin.String
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "providerId")

  /**
   * [JsonAdapter] for property: `createdAt`
   * 
   * [Type]: java.time.OffsetDateTime
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "createdAt")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AppleSocialConnection").append(')')
  }

  /**
   * Reads one JSON object whose keys may come in any order; if a key is repeated, its last value
   * is kept.
   */
  override fun fromJson(reader: JsonReader): AppleSocialConnection {
    // The locals start null so that, after the loop, a key that never appeared can be told apart
    // from one that was read.
    var providerId: String? = null
    var createdAt: OffsetDateTime? = null
    var lastLoginAt: OffsetDateTime? = null
    var providerIdentifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when(reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once through unexpectedNull, which
        // names both the property and its JSON key.
        0 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
            "provider_id", reader)
        1 -> createdAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        2 -> lastLoginAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastLoginAt",
            "last_login_at", reader)
        3 -> providerIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerIdentifier",
            "provider_identifier", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is skipped, including any nested object or array, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field still null here was absent from the object. Arguments are evaluated in order, so
    // missingProperty throws for the first missing field in this list.
    return AppleSocialConnection(
        providerId = providerId ?: throw Util.missingProperty("providerId", "provider_id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        lastLoginAt = lastLoginAt ?: throw Util.missingProperty("lastLoginAt", "last_login_at",
            reader),
        providerIdentifier = providerIdentifier ?: throw Util.missingProperty("providerIdentifier",
            "provider_identifier", reader)
    )
  }

  /**
   * Writes the same key names that options reads, so the output parses back with fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: AppleSocialConnection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider_id")
    stringAdapter.toJson(writer, value_.providerId)
    writer.name("created_at")
    offsetDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("last_login_at")
    offsetDateTimeAdapter.toJson(writer, value_.lastLoginAt)
    writer.name("provider_identifier")
    stringAdapter.toJson(writer, value_.providerIdentifier)
    writer.endObject()
  }
}

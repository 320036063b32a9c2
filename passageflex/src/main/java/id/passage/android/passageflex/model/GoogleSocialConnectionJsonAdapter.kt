/*
 * Converts GoogleSocialConnection to and from a JSON object with Moshi. Reading walks the object
 * key by key, uses the index from the options table to pick which nullable local to fill, and
 * builds the data class once the object closes. Writing emits the same four keys in a fixed order
 * and hands each value to the String or OffsetDateTime adapter, both taken from Moshi at
 * construction.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class GoogleSocialConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleSocialConnection>() {
  /**
   * selectName returns each name's position in this list, so the branches 0 to 3 in fromJson must
   * match these names in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider_id", "created_at",
      "last_login_at", "provider_identifier")

  /**
   * This adapter is shared by both String fields, providerId and providerIdentifier.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "providerId")

  /**
   * This adapter is shared by createdAt and lastLoginAt.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GoogleSocialConnection").append(')')
  }

  /**
   * ```
   * public override fun fromJson(reader: JsonReader): GoogleSocialConnection
   * ```
   */
  public override fun fromJson(reader: JsonReader): GoogleSocialConnection {
    var providerId: String? = null
    var createdAt: OffsetDateTime? = null
    var lastLoginAt: OffsetDateTime? = null
    var providerIdentifier: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1. A key that appears twice is read twice, and the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with both the Kotlin name and the JSON name. A key that
        // is absent is only caught after the loop.
        0 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
            "provider_id", reader)

        1 -> createdAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdAt", "created_at", reader)

        2 -> lastLoginAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lastLoginAt", "last_login_at", reader)

        3 -> providerIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "providerIdentifier", "provider_identifier", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value is discarded whatever its shape, so extra server fields do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and missingProperty throws at that
    // argument. For example, if the object lacks last_login_at, the first two arguments pass and
    // construction fails on lastLoginAt.
    return GoogleSocialConnection(
        providerId = providerId ?: throw Util.missingProperty("providerId", "provider_id", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        lastLoginAt = lastLoginAt ?: throw Util.missingProperty("lastLoginAt", "last_login_at",
            reader),
        providerIdentifier = providerIdentifier ?: throw Util.missingProperty("providerIdentifier",
            "provider_identifier", reader)
    )
  }

  /**
   * ```
   * public override fun toJson(writer: JsonWriter, value_: GoogleSocialConnection?)
   * ```
   */
  public override fun toJson(writer: JsonWriter, value_: GoogleSocialConnection?) {
    // Null is refused rather than written. A caller that needs JSON null must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the same order as options, whatever order they had on input.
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

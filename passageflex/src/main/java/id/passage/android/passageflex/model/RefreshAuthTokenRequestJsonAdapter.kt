/*
 * Converts RefreshAuthTokenRequest to and from a JSON object with a single refresh_token string,
 * using one String adapter in both directions; unknown keys are skipped on read.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshAuthTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshAuthTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * 45 is the exact length: 21 characters of prefix, 23 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RefreshAuthTokenRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RefreshAuthTokenRequest {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null value fails here, naming both the property and the JSON key; a missing
        // key is caught only after the object ends.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("refreshToken", "refresh_token", reader)
      }
    }
    reader.endObject()
    return RefreshAuthTokenRequest(
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: RefreshAuthTokenRequest?) {
    // Null input is refused; callers that must handle null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}

/*
 * Reads and writes an AuthResponse as a JSON object with one required auth_result field, passing
 * that nested value to an AuthResult adapter taken from the given Moshi.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthResponse>() {
  /**
   * The position in this list is what selectName returns, so case 0 is auth_result and -1 is any
   * unlisted key, which is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_result")

  private val authResultAdapter: JsonAdapter<AuthResult> =
      moshi.adapter(AuthResult::class.java, emptySet(), "authResult")

  /**
   * Capacity 34 is the exact length: 21 prefix characters, 12 for AuthResponse and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): AuthResponse {
    var authResult: AuthResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authResult = authResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authResult", "auth_result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent auth_result leaves the variable null and throws here, whereas a literal null was
    // already rejected during the loop.
    return AuthResponse(
        authResult = authResult ?: throw Util.missingProperty("authResult", "auth_result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_result")
    authResultAdapter.toJson(writer, value_.authResult)
    writer.endObject()
  }
}

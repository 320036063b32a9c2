/*
 * Converts a JSON object wrapping an authentication result to and from AuthResponse with Moshi.
 * The nested "auth_result" value is handed to the AuthResult adapter obtained from the same Moshi
 * instance. Reading walks the object keys once, skips unknown keys, and fails if the result is
 * null or absent. Writing always emits that one key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthResponse>() {
  /**
   * Index 0 from selectName means "auth_result"; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "auth_result")

  private val authResultAdapter: JsonAdapter<AuthResult> = moshi.adapter(AuthResult::class.java,
      emptySet(), "authResult")

  public override fun fromJson(reader: JsonReader): AuthResponse {
    var authResult: AuthResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authResult = authResultAdapter.fromJson(reader) ?: throw unexpectedNull(
            "authResult", "auth_result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so a missing key is reported once the whole object has
    // been consumed; if the key repeats, the last value wins.
    return AuthResponse(
        authResult = authResult ?: throw missingProperty("authResult", "auth_result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AuthResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_result")
    authResultAdapter.toJson(writer, value.authResult)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact label length: 21 + 12 + 1 characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthResponse").append(')') }
}

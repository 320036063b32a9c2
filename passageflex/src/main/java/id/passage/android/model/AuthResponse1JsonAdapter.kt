/*
 * Maps an AuthResponse1 to and from a JSON object whose single required auth_result field is
 * handed to an AuthResult1 adapter taken from the given Moshi.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthResponse1JsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthResponse1>() {
  /**
   * selectName gives a name's index in this list: 0 for auth_result, and -1 for any other key,
   * which the loop then skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_result")

  private val authResult1Adapter: JsonAdapter<AuthResult1> = moshi.adapter(AuthResult1::class.java,
      emptySet(), "authResult")

  /**
   * Capacity 35 matches the text exactly: 21 prefix characters, 13 for AuthResponse1 and one for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AuthResponse1").append(')')
    }

  public override fun fromJson(reader: JsonReader): AuthResponse1 {
    var authResult: AuthResult1? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authResult = authResult1Adapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authResult", "auth_result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appears leaves authResult null and fails here, while an explicit JSON null
    // has already failed inside the loop.
    return AuthResponse1(
        authResult = authResult ?: throw Util.missingProperty("authResult", "auth_result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthResponse1?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_result")
    authResult1Adapter.toJson(writer, value_.authResult)
    writer.endObject()
  }
}

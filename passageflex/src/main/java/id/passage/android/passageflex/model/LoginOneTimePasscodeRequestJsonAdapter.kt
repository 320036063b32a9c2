/*
 * Converts LoginOneTimePasscodeRequest to and from a JSON object with the keys identifier and
 * language. fromJson collects values by key and records in mask0 whether language appeared. If it
 * did, fromJson uses the primary constructor; otherwise it uses a cached reflective constructor
 * that applies the data class default. toJson writes both keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginOneTimePasscodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginOneTimePasscodeRequest>() {
  /**
   * Index 0 is identifier and 1 is language, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * The constructor is cached after its first lookup, so later reads skip the reflective search.
   */
  @Volatile
  private var constructorRef: Constructor<LoginOneTimePasscodeRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LoginOneTimePasscodeRequest)"

  override fun fromJson(reader: JsonReader): LoginOneTimePasscodeRequest {
    var identifier: String? = null
    var language: String? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> {
          language = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 even for a JSON null keeps an explicit null rather than the default,
          // which here is also null.
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // -3 is -1 with bit 1 (value 2) cleared, meaning language was present; bit 0, for identifier,
    // is never touched.
    if (mask0 == -3) {
      // All optional properties were present, so no defaults are needed.
      return LoginOneTimePasscodeRequest(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          language = language
      )
    }
    // Use the synthetic defaults constructor so absent properties get their default values.
    val localConstructor: Constructor<LoginOneTimePasscodeRequest> = this.constructorRef
        ?: LoginOneTimePasscodeRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // When language is absent, mask0 stays -1, so bit 1 is set and the constructor supplies
    // language = null; the final null fills the marker parameter.
    return localConstructor.newInstance(
        identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        language,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginOneTimePasscodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}

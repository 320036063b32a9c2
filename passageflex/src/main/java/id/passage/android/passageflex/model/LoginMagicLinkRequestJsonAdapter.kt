/*
 * Converts LoginMagicLinkRequest to and from a JSON object keyed identifier, language and
 * magic_link_path. fromJson reads the keys in any order and marks each optional key it finds in a
 * bit mask. It then builds the object through the primary constructor, or through a cached
 * reflective constructor that applies defaults. toJson writes all three keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginMagicLinkRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginMagicLinkRequest>() {
  /**
   * The order must match the when branches in fromJson: 0 is identifier, 1 is language and 2 is
   * magic_link_path.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "language",
      "magic_link_path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * The reflective defaults constructor is looked up on the first read that lacks an optional key
   * and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<LoginMagicLinkRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LoginMagicLinkRequest)"

  override fun fromJson(reader: JsonReader): LoginMagicLinkRequest {
    var identifier: String? = null
    var language: String? = null
    var magicLinkPath: String? = null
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
        // An explicit JSON null throws here, while an absent identifier throws after the loop via
        // missingProperty.
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> {
          language = nullableStringAdapter.fromJson(reader)
          // Bit 1 is cleared even for a JSON null, so an explicit null is kept rather than
          // replaced by the default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          magicLinkPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
      }
    }
    reader.endObject()
    // Bit 0 is never cleared, so -7 is -1 with bits 2 and 4 removed, meaning both optional keys
    // appeared.
    if (mask0 == -7) {
      // All optional properties were present, so no defaults are needed.
      return LoginMagicLinkRequest(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          language = language,
          magicLinkPath = magicLinkPath
      )
    }
    // Use the synthetic defaults constructor so absent properties get their default values.
    val localConstructor: Constructor<LoginMagicLinkRequest> = this.constructorRef
        ?: LoginMagicLinkRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits in mask0 mark the parameters the constructor fills with defaults, and the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        language,
        magicLinkPath,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginMagicLinkRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("magic_link_path")
    nullableStringAdapter.toJson(writer, value_.magicLinkPath)
    writer.endObject()
  }
}

/*
 * Converts RegisterMagicLinkRequest to and from a JSON object with the keys identifier, language
 * and magic_link_path. fromJson reads each recognised key into a local and records in a bit mask
 * which optional keys appeared. It builds the object with the plain constructor when both optional
 * keys are present, and otherwise through a cached reflective constructor that lets the class fill
 * in its own defaults. toJson writes the fields in the same key order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterMagicLinkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterMagicLinkRequest>() {
  /**
   * The index order here is the order selectName returns, so 0, 1 and 2 must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "language",
      "magic_link_path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * Looked up once, the first time it is needed, and then reused; two threads racing here both
   * look up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterMagicLinkRequest>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RegisterMagicLinkRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterMagicLinkRequest {
    var identifier: String? = null
    var language: String? = null
    var magicLinkPath: String? = null
    // All bits start set; bit 1 is cleared when language is read and bit 2 when magic_link_path is
    // read, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          magicLinkPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were present and no
    // defaults apply; for example, {"identifier":"a"} leaves the mask at -1 and falls through to
    // the reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      return RegisterMagicLinkRequest(
        identifier = identifier
            ?: throw Util.missingProperty("identifier", "identifier", reader),
        language = language,
        magicLinkPath = magicLinkPath
      )
    }
    val localConstructor = constructorRef ?:
        RegisterMagicLinkRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        language,
        magicLinkPath,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterMagicLinkRequest?) {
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

/*
 * Converts RegisterOneTimePasscodeRequest to and from JSON with the keys identifier and language.
 * fromJson reads recognised keys into locals, skips all others, and tracks in a bit mask whether
 * language appeared. When it did, the plain constructor is used; otherwise a cached reflective
 * constructor applies the class's null default. toJson writes identifier and then passes language
 * to the nullable adapter.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterOneTimePasscodeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterOneTimePasscodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * Filled by fromJson the first time language is absent, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterOneTimePasscodeRequest>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RegisterOneTimePasscodeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterOneTimePasscodeRequest {
    var identifier: String? = null
    var language: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // identifier may not be JSON null; a null value throws unexpectedNull here instead of
        // waiting for the missing-key check.
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared: {"identifier":"a","language":null} takes this path with
    // language null, while {"identifier":"a"} keeps the mask at -1 and goes through the reflective
    // constructor.
    if (mask0 == 0xfffffffd.toInt()) {
      return RegisterOneTimePasscodeRequest(
        identifier = identifier
            ?: throw Util.missingProperty("identifier", "identifier", reader),
        language = language
      )
    }
    val localConstructor: Constructor<RegisterOneTimePasscodeRequest> =
        this.constructorRef ?: RegisterOneTimePasscodeRequest::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing mask tells the constructor which parameters to default, and the null fills the
    // marker parameter.
    return localConstructor.newInstance(
        identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        language,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterOneTimePasscodeRequest?) {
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

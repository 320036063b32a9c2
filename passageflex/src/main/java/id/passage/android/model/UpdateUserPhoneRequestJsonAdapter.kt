/*
 * Converts an UpdateUserPhoneRequest to and from a JSON object with four optional string fields.
 * Reading matches each name against a fixed options table and records in a bit mask which fields
 * appeared. It then calls either the plain constructor or a reflective defaults constructor, so
 * fields that were absent keep their declared defaults. The reflected constructor is cached in a
 * volatile field shared across calls.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import id.passage.android.passageflex.model.UpdateUserPhoneRequest
import java.lang.reflect.Constructor

class UpdateUserPhoneRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateUserPhoneRequest>() {
  /**
   * The index order here fixes the numbers selectName returns in fromJson, so the when branches
   * and this list must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "magic_link_path",
      "new_phone", "redirect_url")

  /**
   * One adapter serves all four fields because each is a nullable string.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * Volatile makes a constructor looked up on one thread visible to the others; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateUserPhoneRequest>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateUserPhoneRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateUserPhoneRequest {
    var language: String? = null
    var magicLinkPath: String? = null
    var newPhone: String? = null
    var redirectUrl: String? = null
    // Starts with every bit set; each field that appears clears its own bit, from bit 0 for
    // language to bit 3 for redirect_url.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          magicLinkPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          newPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // This is true only when all four low bits are cleared. For example, if only new_phone
    // appears, the mask is 0xfffffffb, so the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateUserPhoneRequest(
          language = language,
          magicLinkPath = magicLinkPath,
          newPhone = newPhone,
          redirectUrl = redirectUrl
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<UpdateUserPhoneRequest> = this.constructorRef ?:
        UpdateUserPhoneRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter; set bits in mask0 tell the constructor which
    // arguments to replace with their defaults.
    return localConstructor.newInstance(
        language,
        magicLinkPath,
        newPhone,
        redirectUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateUserPhoneRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field names are written in the same order as the options table.
    writer.beginObject()
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("magic_link_path")
    nullableStringAdapter.toJson(writer, value_.magicLinkPath)
    writer.name("new_phone")
    nullableStringAdapter.toJson(writer, value_.newPhone)
    writer.name("redirect_url")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}

/*
 * Converts UpdateUserPhoneRequest to and from JSON with Moshi. It maps four snake_case keys to
 * four nullable string properties through one shared string adapter. While reading, a bitmask
 * records which keys appeared. When all four keys appear, the normal constructor is used.
 * Otherwise a reflective constructor that takes the mask fills in the class's defaults for the
 * missing keys. That constructor is looked up once and cached.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserPhoneRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateUserPhoneRequest>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "language",
      "magic_link_path",
      "new_phone",
      "redirect_url"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "language")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads; a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateUserPhoneRequest>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateUserPhoneRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateUserPhoneRequest = reader.run {
    var language: String? = null
    var magicLinkPath: String? = null
    var newPhone: String? = null
    var redirectUrl: String? = null
    // All bits start set, and each key that is read clears its own bit, from bit 0 for language to
    // bit 3 for redirect_url. For example, a body with only new_phone leaves 0xfffffffb.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          language = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          magicLinkPath = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          newPhone = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          redirectUrl = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // All four low bits are cleared only when every key was present, even if its value was an
    // explicit null, so no defaults are needed.
    if (mask0 == 0xfffffff0.toInt()) {
      return@run UpdateUserPhoneRequest(
        language = language,
        magicLinkPath = magicLinkPath,
        newPhone = newPhone,
        redirectUrl = redirectUrl,
      )
    }
    val localConstructor: Constructor<UpdateUserPhoneRequest> = this@UpdateUserPhoneRequestJsonAdapter.constructorRef ?:
        UpdateUserPhoneRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@UpdateUserPhoneRequestJsonAdapter.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker parameter.
    localConstructor.newInstance(
        language,
        magicLinkPath,
        newPhone,
        redirectUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateUserPhoneRequest?): Unit = writer.run {
    // Callers that need to write null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All four keys are always written, including those whose values are null.
    beginObject()
    name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    name("magic_link_path")
    nullableStringAdapter.toJson(writer, value_.magicLinkPath)
    name("new_phone")
    nullableStringAdapter.toJson(writer, value_.newPhone)
    name("redirect_url")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    endObject()
  }
}

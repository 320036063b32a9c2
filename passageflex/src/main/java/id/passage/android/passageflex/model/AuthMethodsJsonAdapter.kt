/*
 * Converts AuthMethods to and from a JSON object with Moshi, using one child adapter per property
 * taken from the given Moshi instance. While reading, a bit mask records which of the three keys
 * appeared. When all three did, the ordinary constructor is called; otherwise Kotlin's defaults
 * constructor is called through reflection, so absent properties get their declared defaults. That
 * reflective constructor is looked up once and cached in constructorRef for later reads. Writing
 * names all three keys in declaration order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // JSON serializer/deserializer for class AuthMethods
 * val adapter = moshi.adapter(AuthMethods::class.java)
 * ```
 */
class AuthMethodsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthMethods>() {
  /**
   * [JsonReader.Options] set containing JSON property names
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "passkeys",
      "otp",
      "magic_link"
  )

  /**
   * [JsonAdapter] for property: `passkeys`
   * 
   * [Type]: kotlin.Any?
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "passkeys")

  /**
   * [JsonAdapter] for property: `otp`
   * 
   * [Type]: id.passage.android.passageflex.model.OtpAuthMethod?
   */
  private val nullableOtpAuthMethodAdapter: JsonAdapter<OtpAuthMethod?> =
      moshi.adapter(OtpAuthMethod::class.java, emptySet(), "otp")

  /**
   * [JsonAdapter] for property: `magicLink`
   * 
   * [Type]: id.passage.android.passageflex.model.MagicLinkAuthMethod?
   */
  private val nullableMagicLinkAuthMethodAdapter: JsonAdapter<MagicLinkAuthMethod?> =
      moshi.adapter(MagicLinkAuthMethod::class.java, emptySet(), "magicLink")

  /**
   * Cached defaults constructor, used when some properties are absent from the JSON
   */
  @Volatile
  private var constructorRef: Constructor<AuthMethods>? = null

  /**
   * Capacity 33 matches the result exactly: 21 characters for the prefix, 11 for the class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AuthMethods").append(')')
  }

  @Suppress(
      "UNCHECKED_CAST",
      "LocalVariableName"
  )
  /**
   * Unlike the required-field adapter, this one accepts a JSON null and stores it as null; unknown
   * keys are skipped.
   */
  override fun fromJson(reader: JsonReader): AuthMethods {
    var passkeys: Any? = null
    var otp: OtpAuthMethod? = null
    var magicLink: MagicLinkAuthMethod? = null
    // All bits start set. Bits 0, 1 and 2 stand for passkeys, otp and magicLink, and each bit is
    // cleared when its key is read, even if the value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> {
          passkeys = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          otp = nullableOtpAuthMethodAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          magicLink = nullableMagicLinkAuthMethodAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, which means every key was present. For
    // example, JSON with only otp gives -1 and not 2, that is 0xfffffffd, so the else branch runs.
    if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AuthMethods(
          passkeys,
          otp,
          magicLink
      )
    } else {
      // The lookup names the synthetic constructor that Kotlin adds for default arguments: the
      // three fields, then an Int mask, then a marker. Concurrent first reads may each look it up
      // and store it; any of those results works the same.
      val localConstructor: Constructor<AuthMethods> = this.constructorRef ?:
          AuthMethods::class.java.getDeclaredConstructor(Any::class.java,
          OtpAuthMethod::class.java, MagicLinkAuthMethod::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in mask0 tell that constructor which parameters to replace with their defaults.
      // For 0xfffffffd, passkeys and magicLink take their defaults while otp uses the value read.
      // The marker argument is passed as null.
      return localConstructor.newInstance(
          passkeys,
          otp,
          magicLink,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are passed to the nullable adapters, so whether a key with a null value
   * appears in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value_: AuthMethods?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passkeys")
    nullableAnyAdapter.toJson(writer, value_.passkeys)
    writer.name("otp")
    nullableOtpAuthMethodAdapter.toJson(writer, value_.otp)
    writer.name("magic_link")
    nullableMagicLinkAuthMethodAdapter.toJson(writer, value_.magicLink)
    writer.endObject()
  }
}

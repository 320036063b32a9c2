/*
 * Converts AuthMethods to and from a JSON object with the keys passkey, otp and magic_link,
 * handing each value to a Moshi adapter built once in the constructor. fromJson records in a
 * bitmask which keys it met, then uses the plain constructor when all three appeared, or else a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes the three
 * keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthMethodsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthMethods>() {
  /**
   * The indices 0, 1 and 2 that selectName returns follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passkey", "otp", "magic_link")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "passkey")

  private val nullableEmailSmsAuthMethodAdapter: JsonAdapter<EmailSmsAuthMethod?> =
      moshi.adapter(EmailSmsAuthMethod::class.java, emptySet(), "otp")

  /**
   * Set on the first decode that lacks a key; concurrent first decodes may each look it up and
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AuthMethods>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AuthMethods").append(')') }

  override fun fromJson(reader: JsonReader): AuthMethods {
    var passkey: Any? = null
    var otp: EmailSmsAuthMethod? = null
    var magicLink: EmailSmsAuthMethod? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so the null is kept rather than replaced
          // by the default.
          passkey = this.nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          otp = this.nullableEmailSmsAuthMethodAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          magicLink = this.nullableEmailSmsAuthMethodAdapter.fromJson(reader)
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
    // Clearing bits 0, 1 and 2 of -1 leaves -8, so this branch runs only when every key appeared.
    if (mask0 == -8) {
      return AuthMethods(
          passkey = passkey,
          otp = otp,
          magicLink = magicLink
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<AuthMethods> = this.constructorRef
          ?: AuthMethods::class.java.getDeclaredConstructor(Any::class.java,
              EmailSmsAuthMethod::class.java, EmailSmsAuthMethod::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Set bits in the mask tell the constructor which arguments take their defaults; for
      // {"passkey":{}} the mask is -2, so otp and magicLink get defaults.
      return localConstructor.newInstance(
          passkey,
          otp,
          magicLink,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthMethods?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passkey")
    this.nullableAnyAdapter.toJson(writer, value.passkey)
    writer.name("otp")
    this.nullableEmailSmsAuthMethodAdapter.toJson(writer, value.otp)
    writer.name("magic_link")
    this.nullableEmailSmsAuthMethodAdapter.toJson(writer, value.magicLink)
    writer.endObject()
  }
}

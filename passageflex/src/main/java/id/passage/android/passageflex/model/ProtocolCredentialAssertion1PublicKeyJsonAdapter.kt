/*
 * Converts a public-key assertion-options JSON object to and from
 * ProtocolCredentialAssertion1PublicKey. fromJson reads "challenge" as a required string and five
 * optional fields, takes the allowCredentials list through the element adapter obtained from
 * Moshi, and skips unknown keys. Each optional key it finds clears its own bit in mask0. If all
 * five appear, the primary constructor is called; otherwise a cached reflective defaults
 * constructor receives the mask, so missing fields take the model's defaults. toJson writes all
 * six keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ProtocolCredentialAssertion1PublicKey].
 */
class ProtocolCredentialAssertion1PublicKeyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtocolCredentialAssertion1PublicKey>() {
  /**
   * Indexes 0 to 5 match the when branches in fromJson, and each optional field clears the bit 1
   * shl its index.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("challenge", "allowCredentials", "extensions", "rpId", "timeout",
      "userVerification")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challenge")

  private val nullableListOfProtocolCredentialAssertion1PublicKeyAllowCredentialsInnerAdapter:
      JsonAdapter<List<ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner::class.java), emptySet(),
      "allowCredentials")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extensions")

  /**
   * Used for both rpId and userVerification.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rpId")

  /**
   * Requests the boxed Integer type so that timeout can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeout")

  @Volatile
  private var constructorRef: Constructor<ProtocolCredentialAssertion1PublicKey>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertion1PublicKey").append(')')
  }

  override fun fromJson(reader: JsonReader): ProtocolCredentialAssertion1PublicKey {
    var challenge: String? = null
    var allowCredentials: List<ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner>? = null
    var extensions: Any? = null
    var rpId: String? = null
    var timeout: Int? = null
    var userVerification: String? = null
    // Bits 1 to 5 stand for allowCredentials, extensions, rpId, timeout and userVerification. Bit
    // 0 is never cleared, because challenge is always passed explicitly.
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
          // An explicit null challenge fails immediately, while a missing one fails only after the
          // whole object has been read.
          challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge",
              "challenge", reader)
        }
        1 -> {
          allowCredentials = nullableListOfProtocolCredentialAssertion1PublicKeyAllowCredentialsInnerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Accepts any JSON value, including nested objects or arrays, and keeps whatever the Any
          // adapter produces.
          extensions = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rpId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          timeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          userVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is -1 with bits 1 to 5 cleared, so this holds only when all five optional keys
    // were present. For example, a body with only challenge and rpId leaves mask0 at 0xfffffff7,
    // so the else branch runs and defaults fill allowCredentials, extensions, timeout and
    // userVerification.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProtocolCredentialAssertion1PublicKey (
          challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
          allowCredentials = allowCredentials,
          extensions = extensions,
          rpId = rpId,
          timeout = timeout,
          userVerification = userVerification
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProtocolCredentialAssertion1PublicKey> =
          this.constructorRef ?:
              ProtocolCredentialAssertion1PublicKey::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Any::class.java, String::class.java, Integer::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The parameter list mirrors the model's constructor plus the Int mask and marker
              // that Kotlin adds for default arguments. Storing the result means the reflective
              // lookup normally runs once per adapter.
              this.constructorRef = it }
      // Null placeholders for absent fields are ignored, because their mask bits are still set.
      return localConstructor.newInstance(
          challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
          allowCredentials,
          extensions,
          rpId,
          timeout,
          userVerification,
          mask0,
          null
      )
    }
  }

  /**
   * Emits every key even when its value is null, so how nulls appear depends on the writer's
   * settings.
   */
  override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertion1PublicKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenge")
    stringAdapter.toJson(writer, value_.challenge)
    writer.name("allowCredentials")
    nullableListOfProtocolCredentialAssertion1PublicKeyAllowCredentialsInnerAdapter.toJson(writer,
        value_.allowCredentials)
    writer.name("extensions")
    nullableAnyAdapter.toJson(writer, value_.extensions)
    writer.name("rpId")
    nullableStringAdapter.toJson(writer, value_.rpId)
    writer.name("timeout")
    nullableIntAdapter.toJson(writer, value_.timeout)
    writer.name("userVerification")
    nullableStringAdapter.toJson(writer, value_.userVerification)
    writer.endObject()
  }
}

/*
 * Converts JSON objects to and from ProtocolCredentialAssertionPublicKey with Moshi, building one
 * delegate adapter per field type from the given Moshi instance. fromJson matches each key against
 * a fixed options table and reads the value with that field's delegate. It also records in a
 * bitmask which of the five defaulted fields appeared. If all five appeared it calls the primary
 * constructor; otherwise it calls the reflected constructor that takes the mask, cached in
 * constructorRef. toJson writes all six fields in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolCredentialAssertionPublicKeyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtocolCredentialAssertionPublicKey>() {
  /**
   * Each name's index here is its branch number in fromJson and, for indices 1 to 5, the mask bit
   * cleared there, so reordering this list breaks both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge", "allowCredentials",
      "extensions", "rpId", "timeout", "userVerification")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challenge")

  private val allowCredentialsAdapter: JsonAdapter<List<ProtocolCredentialAssertionPublicKeyAllowCredentialsInner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProtocolCredentialAssertionPublicKeyAllowCredentialsInner::class.java), emptySet(),
      "allowCredentials")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extensions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rpId")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null for timeout reads as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeout")

  @Volatile
  private var constructorRef: Constructor<ProtocolCredentialAssertionPublicKey>? = null

  /**
   * 58 is the exact length: 21 characters of prefix, 36 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertionPublicKey").append(')')
    }

  override fun fromJson(reader: JsonReader): ProtocolCredentialAssertionPublicKey {
    var challenge: String? = null
    var allowCredentials: List<ProtocolCredentialAssertionPublicKeyAllowCredentialsInner>? = null
    var extensions: Any? = null
    var rpId: String? = null
    var timeout: Int? = null
    var userVerification: String? = null
    // A cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // challenge has no default, so it clears no bit; an explicit JSON null fails here at once,
        // while a missing key fails only after the object ends.
        0 -> challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge",
            "challenge", reader)
        1 -> {
          allowCredentials = allowCredentialsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          extensions = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          rpId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          timeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          userVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
      }
    }
    reader.endObject()
    // -63 is -1 with bits 1 to 5 cleared; a payload with only challenge and rpId leaves mask0 at
    // -9, so the defaults path runs.
    if (mask0 == -63) {
      // Every defaulted parameter was read, so the primary constructor can be used
      return ProtocolCredentialAssertionPublicKey(
          challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
          allowCredentials = allowCredentials,
          extensions = extensions,
          rpId = rpId,
          timeout = timeout,
          userVerification = userVerification)
    } else {
      // Let the synthetic defaults constructor fill in the missing parameters
      val localConstructor: Constructor<ProtocolCredentialAssertionPublicKey> =
          this.constructorRef ?: ProtocolCredentialAssertionPublicKey::class.java.getDeclaredConstructor(
          String::class.java, List::class.java, Any::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in the mask tells this constructor to use that parameter's declared default; the
      // trailing null fills the marker parameter that only sets this signature apart.
      return localConstructor.newInstance(
          challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
          allowCredentials,
          extensions,
          rpId,
          timeout,
          userVerification,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertionPublicKey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields still go to their adapters, and Moshi's JsonWriter drops such a name and null
    // pair unless serializeNulls is on.
    writer.beginObject()
    writer.name("challenge")
    stringAdapter.toJson(writer, value_.challenge)
    writer.name("allowCredentials")
    allowCredentialsAdapter.toJson(writer, value_.allowCredentials)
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

/*
 * Converts between JSON objects and ProtocolPublicKeyCredentialRequestOptions with Moshi, using
 * per-type adapters fetched once from the Moshi instance. fromJson records which of six keys
 * appeared in a bitmask. If any key is absent, it builds the object through a constructor that
 * applies defaults, and caches that constructor in constructorRef. toJson writes all six fields in
 * a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProtocolPublicKeyCredentialRequestOptionsJsonAdapter(moshi: Moshi) :
  JsonAdapter<ProtocolPublicKeyCredentialRequestOptions>() {
  /**
   * The order of these names sets the indices 0 to 5 that selectName returns in fromJson, so
   * reordering them means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowCredentials",
      "challenge", "extensions", "rpId", "timeout", "userVerification")

  private val nullableListOfProtocolCredentialDescriptorAdapter:
      JsonAdapter<List<ProtocolCredentialDescriptor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProtocolCredentialDescriptor::class.java), emptySet(), "allowCredentials")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "challenge")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extensions")

  /**
   * Int::class.javaObjectType asks for the boxed Integer, so a JSON null can be read as a null
   * timeout.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeout")

  /**
   * Holds the defaults-aware constructor after its first lookup; concurrent first calls may each
   * look it up, storing the same result.
   */
  @Volatile
  private var constructorRef: Constructor<ProtocolPublicKeyCredentialRequestOptions>? = null

  /**
   * Capacity 63 is the exact length: 21 for the prefix, 41 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ProtocolPublicKeyCredentialRequestOptions")
      append(')') }

  override fun fromJson(reader: JsonReader): ProtocolPublicKeyCredentialRequestOptions {
    // Each key read clears one bit, so any bit still set among the low six marks a field absent
    // from the JSON; a repeated key just overwrites the value.
    var mask0 = -1
    var allowCredentials: List<ProtocolCredentialDescriptor>? = null
    var challenge: String? = null
    var extensions: Any? = null
    var rpId: String? = null
    var timeout: Int? = null
    var userVerification: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // allowCredentials
          allowCredentials = nullableListOfProtocolCredentialDescriptorAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // challenge
          challenge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // extensions
          extensions = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          // rpId
          rpId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          // timeout
          timeout = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          // userVerification
          userVerification = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then its value leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 has the low six bits all clear, meaning every key appeared, even with a JSON null value.
    // With only challenge and rpId present, mask0 = -1 and ~2 and ~8 = -11, so the else branch
    // runs.
    if (mask0 == -64) {
      return ProtocolPublicKeyCredentialRequestOptions(
        allowCredentials = allowCredentials,
        challenge = challenge,
        extensions = extensions,
        rpId = rpId,
        timeout = timeout,
        userVerification = userVerification
      )
    } else {
      val localConstructor: Constructor<ProtocolPublicKeyCredentialRequestOptions> =
          this.constructorRef ?: ProtocolPublicKeyCredentialRequestOptions::class.java.getDeclaredConstructor(List::class.java, String::class.java, Any::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit in mask0 makes Kotlin's default-argument constructor use that parameter's
      // declared default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          allowCredentials,
          challenge,
          extensions,
          rpId,
          timeout,
          userVerification,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProtocolPublicKeyCredentialRequestOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still passed to the writer, whose serializeNulls setting decides whether
    // they appear.
    writer.beginObject()
    writer.name("allowCredentials")
    nullableListOfProtocolCredentialDescriptorAdapter.toJson(writer, value_.allowCredentials)
    writer.name("challenge")
    nullableStringAdapter.toJson(writer, value_.challenge)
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

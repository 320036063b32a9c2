/*
 * Reads and writes a LoginWebAuthnFinishRequest as a JSON object with the keys handshake_id,
 * handshake_response and user_id. fromJson gathers each value into a local and uses a bit mask to
 * record whether user_id appeared. It then builds the object either through the plain constructor
 * or through a cached reflective constructor that leaves the class default in place. toJson writes
 * the three keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginWebAuthnFinishRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginWebAuthnFinishRequest>() {
  /**
   * selectName returns positions in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handshake_id",
      "handshake_response", "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "handshakeId")

  private val protocolCredentialAssertionResponseAdapter:
      JsonAdapter<ProtocolCredentialAssertionResponse> =
      moshi.adapter(ProtocolCredentialAssertionResponse::class.java, emptySet(),
      "handshakeResponse")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * Filled by the first reflective lookup and reused after that; concurrent first calls may each
   * do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LoginWebAuthnFinishRequest>? = null
  /**
   * 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("LoginWebAuthnFinishRequest").append(')')
    }


  override fun fromJson(reader: JsonReader): LoginWebAuthnFinishRequest {
    var handshakeId: String? = null
    var handshakeResponse: ProtocolCredentialAssertionResponse? = null
    var userId: String? = null
    // Starts with every bit set; a cleared bit marks a parameter that was supplied.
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
          handshakeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handshakeId",
              "handshake_id", reader)
        }
        1 -> {
          handshakeResponse = protocolCredentialAssertionResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
        }
        2 -> {
          // A present user_id clears bit 2 even when its value is JSON null, so null is then
          // passed explicitly rather than taken from the default.
          userId = nullableStringAdapter.fromJson(reader)
          // $mask is inverted.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with user_id present, -1 and 0xfffffffb gives 0xfffffffb, so the plain constructor
    // runs; without it mask0 stays -1 and the defaults constructor is used.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      LoginWebAuthnFinishRequest(
        handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id",
            reader),
        handshakeResponse = handshakeResponse ?: throw Util.missingProperty("handshakeResponse",
            "handshake_response", reader),
        userId = userId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveRedundantBackticks")
      val localConstructor: Constructor<LoginWebAuthnFinishRequest> = this.constructorRef ?:
          LoginWebAuthnFinishRequest::class.java.getDeclaredConstructor(String::class.java,
          ProtocolCredentialAssertionResponse::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing required keys throw missingProperty here, while keys present as null already threw
      // unexpectedNull; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id", reader),
          handshakeResponse ?: throw Util.missingProperty("handshakeResponse", "handshake_response", reader),
          userId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginWebAuthnFinishRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handshake_id")
    stringAdapter.toJson(writer, value_.handshakeId)
    writer.name("handshake_response")
    protocolCredentialAssertionResponseAdapter.toJson(writer, value_.handshakeResponse)
    writer.name("user_id")
    // A null userId reaches the writer as a null value, so the writer's null setting decides
    // whether user_id is output.
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}

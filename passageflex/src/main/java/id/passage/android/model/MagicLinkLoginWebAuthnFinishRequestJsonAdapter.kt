/*
 * Converts a MagicLinkLoginWebAuthnFinishRequest to and from a JSON object with four keys. Every
 * property is required and non-nullable, so fromJson gathers the values into nullable locals and
 * skips unknown keys. It calls the constructor directly once the object ends, without a default
 * mask or reflection. toJson writes the keys in the same fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagicLinkLoginWebAuthnFinishRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MagicLinkLoginWebAuthnFinishRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("handshake_id",
      "handshake_response", "magic_link", "user_id")

  /**
   * Shared by handshake_id, magic_link and user_id, which all decode as non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "handshakeId")

  private val protocolCredentialAssertionResponseAdapter:
      JsonAdapter<ProtocolCredentialAssertionResponse> =
      moshi.adapter(ProtocolCredentialAssertionResponse::class.java, emptySet(),
      "handshakeResponse")

  /**
   * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MagicLinkLoginWebAuthnFinishRequest").append(')')
    }


  override fun fromJson(reader: JsonReader): MagicLinkLoginWebAuthnFinishRequest {
    var handshakeId: String? = null
    var handshakeResponse: ProtocolCredentialAssertionResponse? = null
    var magicLink: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each pass consumes one name and its value, and unknown names have both skipped, so the
      // reader stays aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key present with a JSON null value fails at once through unexpectedNull.
          handshakeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handshakeId",
              "handshake_id", reader)
        }
        1 -> {
          handshakeResponse = protocolCredentialAssertionResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
        }
        2 -> {
          magicLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magicLink",
              "magic_link", reader)
        }
        3 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_id", reader)
        }
      }
    }
    reader.endObject()
    // Keys absent from the input fail here through missingProperty; a repeated key keeps the last
    // value read.
    return MagicLinkLoginWebAuthnFinishRequest(
        handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id",
            reader),
        handshakeResponse = handshakeResponse ?:
            throw Util.missingProperty("handshakeResponse", "handshake_response", reader),
        magicLink = magicLink ?: throw Util.missingProperty("magicLink", "magic_link", reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MagicLinkLoginWebAuthnFinishRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handshake_id")
    stringAdapter.toJson(writer, value_.handshakeId)
    writer.name("handshake_response")
    protocolCredentialAssertionResponseAdapter.toJson(writer, value_.handshakeResponse)
    writer.name("magic_link")
    stringAdapter.toJson(writer, value_.magicLink)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}

/*
 * Converts RegisterWebAuthnFinishWithTransactionRequest to and from JSON with Moshi. Parsing
 * matches each key against a fixed name table and stores the value in a nullable local. The object
 * is built once the closing brace has been consumed, so a missing field surfaces only at that
 * point. Writing emits handshake_id, handshake_response and transaction_id in that order. Both
 * string fields share a single String adapter.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegisterWebAuthnFinishWithTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterWebAuthnFinishWithTransactionRequest>() {
  /**
   * selectName returns the index of the matched name, so the order here must stay aligned with the
   * when branches 0 to 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handshake_id", "handshake_response",
      "transaction_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "handshakeId")

  private val credentialCreationResponseAdapter: JsonAdapter<CredentialCreationResponse> =
      moshi.adapter(CredentialCreationResponse::class.java, emptySet(), "handshakeResponse")

  public override fun toString(): String {
    // 66 equals the 21-character prefix plus the 44-character class name plus the closing
    // parenthesis, so the builder never grows.
    val builder = StringBuilder(66)
    return builder.append("GeneratedJsonAdapter(").append("RegisterWebAuthnFinishWithTransactionRequest").append(')')
        .toString()
  }

  public override fun fromJson(reader: JsonReader): RegisterWebAuthnFinishWithTransactionRequest {
    var handshakeId: String? = null
    var handshakeResponse: CredentialCreationResponse? = null
    var transactionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means an unrecognised key, which is skipped with its value. Later
      // duplicates of a known key replace earlier ones.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null for a non-null property throws here, naming both the Kotlin and the
          // JSON name.
          handshakeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handshakeId",
              "handshake_id", reader)
        }
        1 -> {
          handshakeResponse = credentialCreationResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
        }
        2 -> {
          transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
              "transaction_id", reader)
        }
        else -> {  // no-op
        }
      }
    }
    // endObject must run before construction so the reader is left past this object even when a
    // later check throws.
    reader.endObject()
    // Any local that is still null means its key never appeared, and missingProperty supplies the
    // exception that is thrown.
    return RegisterWebAuthnFinishWithTransactionRequest(
        handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id",
            reader),
        handshakeResponse = handshakeResponse ?: throw Util.missingProperty("handshakeResponse",
            "handshake_response", reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transaction_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RegisterWebAuthnFinishWithTransactionRequest?): Unit {
    // A null value is rejected instead of being written as JSON null. Nullable use needs the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handshake_id")
    stringAdapter.toJson(writer, value_.handshakeId)
    writer.name("handshake_response")
    credentialCreationResponseAdapter.toJson(writer, value_.handshakeResponse)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }
}

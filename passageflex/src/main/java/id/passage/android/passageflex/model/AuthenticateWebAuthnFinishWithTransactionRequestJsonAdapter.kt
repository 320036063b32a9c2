/*
 * Converts AuthenticateWebAuthnFinishWithTransactionRequest to and from JSON with Moshi, mapping
 * handshake_id, handshake_response and transaction_id onto its properties. fromJson reads each
 * known value into a local and uses a bitmask to record whether transaction_id appeared. It then
 * checks the two required fields and calls either the plain constructor or a cached reflective one
 * that applies defaults. toJson writes the three keys in a fixed order through the same delegate
 * adapters.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthenticateWebAuthnFinishWithTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticateWebAuthnFinishWithTransactionRequest>() {
  /**
   * The order of these names sets the indexes that selectName returns, so branches 0, 1 and 2 in
   * fromJson must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handshake_id", "handshake_response",
      "transaction_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "handshakeId")

  private val credentialAssertionResponseAdapter: JsonAdapter<CredentialAssertionResponse> =
      moshi.adapter(CredentialAssertionResponse::class.java, emptySet(), "handshakeResponse")

  /**
   * This is a nullable delegate, so an explicit null for transaction_id is accepted and kept as
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  @Volatile
  private var constructorRef: Constructor<AuthenticateWebAuthnFinishWithTransactionRequest>? = null
  public override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("AuthenticateWebAuthnFinishWithTransactionRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): AuthenticateWebAuthnFinishWithTransactionRequest = reader.
      run {
    var handshakeId: String? = null
    var handshakeResponse: CredentialAssertionResponse? = null
    var transactionId: String? = null
    // All bits start set, meaning "use the default"; only bit 2, for the third parameter
    // transactionId, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this@AuthenticateWebAuthnFinishWithTransactionRequestJsonAdapter.options))
          {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // handshake_id was renamed to 'handshakeId', but this translation will not be saved in
          // json
          handshakeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handshakeId",
              "handshake_id", reader)
        }
        1 -> {
          // handshake_response was renamed to 'handshakeResponse', but this translation will not
          // be saved in json
          handshakeResponse = credentialAssertionResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
        }
        2 -> {
          // transaction_id was renamed to 'transactionId', but this translation will not be saved
          // in json
          transactionId = nullableStringAdapter.fromJson(reader)
          // Clearing 0x4 records that the key was present, even if its value was null: -1 with bit
          // 2 cleared is -5, which is 0xfffffffb.
          mask0 = mask0 and 0x00000004.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // With transaction_id present, mask0 is 0xfffffffb and the values read are passed directly.
    // With it absent, mask0 stays -1 and the reflective path applies the class default for
    // transactionId.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@run AuthenticateWebAuthnFinishWithTransactionRequest(
          handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id",
              reader),
          handshakeResponse = handshakeResponse ?: throw Util.missingProperty("handshakeResponse"
              , "handshake_response", reader),
          transactionId = transactionId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AuthenticateWebAuthnFinishWithTransactionRequest> =
          this@AuthenticateWebAuthnFinishWithTransactionRequestJsonAdapter.constructorRef ?:
              AuthenticateWebAuthnFinishWithTransactionRequest::class.java.getDeclaredConstructor(String::class.java,
              CredentialAssertionResponse::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this@AuthenticateWebAuthnFinishWithTransactionRequestJsonAdapter.constructorRef = it }
      // mask0 tells the constructor which parameters to default, and the final null fills the
      // marker parameter. A missing handshake_id or handshake_response still throws
      // missingProperty before the call.
      return@run localConstructor.newInstance(
          handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id", reader),
          handshakeResponse ?: throw Util.missingProperty("handshakeResponse",
              "handshake_response", reader),
          transactionId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticateWebAuthnFinishWithTransactionRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handshake_id")
    stringAdapter.toJson(writer, value_.handshakeId)
    writer.name("handshake_response")
    credentialAssertionResponseAdapter.toJson(writer, value_.handshakeResponse)
    // The key is always written, but whether a null transactionId appears in the output depends on
    // the writer's serializeNulls setting.
    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }
}

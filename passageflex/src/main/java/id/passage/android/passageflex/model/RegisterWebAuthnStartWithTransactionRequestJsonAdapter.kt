/*
 * Converts RegisterWebAuthnStartWithTransactionRequest to and from a JSON object keyed
 * transaction_id and authenticator_attachment, using per-field adapters taken from Moshi at
 * construction. Reading fills locals and a bit mask of which defaulted parameter appeared, then
 * builds the object directly or through a cached default-arguments constructor; writing emits both
 * keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterWebAuthnStartWithTransactionRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<RegisterWebAuthnStartWithTransactionRequest>() {
  /**
   * Key order fixes selectName's results below: 0 for transaction_id, 1 for
   * authenticator_attachment, -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("transaction_id", "authenticator_attachment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  private val nullableAuthenticatorAttachmentAdapter:
      JsonAdapter<AuthenticatorAttachment?> =
      moshi.adapter(AuthenticatorAttachment::class.java, emptySet(), "authenticatorAttachment")

  /**
   * Looked up once, on the first read that lacks authenticator_attachment, then reused; volatile
   * publishes the cached reference to other threads.
   */
  @Volatile
  private var constructorRef:
      Constructor<RegisterWebAuthnStartWithTransactionRequest>? = null

  /**
   * Capacity 65 is exact: 21 prefix characters, 43 for the class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("RegisterWebAuthnStartWithTransactionRequest")
      append(')') }

  override fun fromJson(reader: JsonReader): RegisterWebAuthnStartWithTransactionRequest {
    var transactionId: String? = null
    var authenticatorAttachment: AuthenticatorAttachment? = null
    // All bits start set; a set bit tells the default-arguments constructor to use that
    // parameter's declared default, and bit 1 stands for the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // transactionId
          transactionId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("transactionId", "transaction_id", reader)
        }
        1 -> {
          // authenticatorAttachment
          authenticatorAttachment = nullableAuthenticatorAttachmentAdapter.fromJson(reader)
          // Cleared even when the value read is null, so an explicit null replaces the default.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared: the key appeared, so every argument is known and the
    // plain constructor suffices.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RegisterWebAuthnStartWithTransactionRequest(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transaction_id", reader),
        authenticatorAttachment = authenticatorAttachment
      )
    } else {
      // Reached when the key was absent (mask0 still -1); the mask and null marker make the
      // constructor fill authenticatorAttachment with its declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterWebAuthnStartWithTransactionRequest> =
          this.constructorRef ?:
          RegisterWebAuthnStartWithTransactionRequest::class.java.getDeclaredConstructor(String::class.java, AuthenticatorAttachment::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          transactionId ?: throw Util.missingProperty("transactionId", "transaction_id", reader),
          authenticatorAttachment,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterWebAuthnStartWithTransactionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("authenticator_attachment")
    nullableAuthenticatorAttachmentAdapter.toJson(writer, value_.authenticatorAttachment)
    writer.endObject()
  }
}

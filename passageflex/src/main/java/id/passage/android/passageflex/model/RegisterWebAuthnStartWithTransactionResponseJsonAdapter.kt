/*
 * Reads and writes RegisterWebAuthnStartWithTransactionResponse as a JSON object with keys
 * handshake and transaction_id, handing the nested handshake to the CredentialCreationChallenge
 * adapter from Moshi. While reading, locals hold each field and a bit mask notes whether
 * transaction_id appeared; the mask then picks the plain constructor or a lazily cached
 * default-arguments one. Writing emits handshake first, then transaction_id.
 */
package id.passage.android.passageflex.model

import id.passage.android.model.CredentialCreationChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterWebAuthnStartWithTransactionResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<RegisterWebAuthnStartWithTransactionResponse>() {
  /**
   * selectName returns 0 for handshake and 1 for transaction_id; unmatched keys give -1 and are
   * skipped with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handshake", "transaction_id")

  private val credentialCreationChallengeAdapter:
      JsonAdapter<CredentialCreationChallenge> =
      moshi.adapter(CredentialCreationChallenge::class.java, emptySet(), "handshake")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  /**
   * Filled by the first read that omits transaction_id and reused after; volatile makes the stored
   * lookup visible across threads.
   */
  @Volatile
  private var constructorRef:
      Constructor<RegisterWebAuthnStartWithTransactionResponse>? = null

  /**
   * 66 equals 21 prefix characters plus 44 in the class name plus one parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("RegisterWebAuthnStartWithTransactionResponse")
      append(')') }

  override fun fromJson(reader: JsonReader): RegisterWebAuthnStartWithTransactionResponse {
    var handshake: CredentialCreationChallenge? = null
    var transactionId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // handshake
          handshake = credentialCreationChallengeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("handshake", "handshake", reader)
        }
        1 -> {
          // transactionId
          transactionId = nullableStringAdapter.fromJson(reader)
          // Bit 1 stands for the second parameter; clearing it, even for a null value, means the
          // default is not applied.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with transaction_id present, mask0 becomes -1 and ~2, which is 0xfffffffd, so the
    // direct constructor runs.
    if (mask0 == 0xfffffffd.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RegisterWebAuthnStartWithTransactionResponse(
        handshake = handshake ?: throw Util.missingProperty("handshake", "handshake", reader),
        transactionId = transactionId
      )
    } else {
      // With the key absent mask0 stays -1, so the constructor, given that mask and a null marker,
      // substitutes transactionId's declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegisterWebAuthnStartWithTransactionResponse> =
          this.constructorRef ?:
          RegisterWebAuthnStartWithTransactionResponse::class.java.getDeclaredConstructor(CredentialCreationChallenge::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          handshake ?: throw Util.missingProperty("handshake", "handshake", reader),
          transactionId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterWebAuthnStartWithTransactionResponse?) {
    // A null response cannot be written here; the adapter must be wrapped with nullSafe() for
    // that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handshake")
    credentialCreationChallengeAdapter.toJson(writer, value_.handshake)
    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }
}

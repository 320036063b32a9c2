/*
 * Converts a WebAuthn authentication start response to and from a JSON object with "handshake" and
 * "transaction_id" keys, using Moshi. fromJson passes each known key's value to a child adapter
 * and records in a bit mask whether transaction_id appeared. It then either calls the constructor
 * directly or calls the defaults constructor, which it finds by reflection and caches. toJson
 * writes both keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthenticateWebAuthnStartWithTransactionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticateWebAuthnStartWithTransactionResponse>() {
  private val options: JsonReader.Options
  private val credentialAssertionChallenge1Adapter: JsonAdapter<CredentialAssertionChallenge1>
  private val nullableStringAdapter: JsonAdapter<String?>
  @Volatile
  private var constructorRef: Constructor<AuthenticateWebAuthnStartWithTransactionResponse>? = null
  init {
    // The order of these names fixes the indexes that selectName returns below: 0 for handshake, 1
    // for transaction_id, and -1 for any other key.
    options = JsonReader.Options.of("handshake", "transaction_id")
    credentialAssertionChallenge1Adapter = moshi.adapter(CredentialAssertionChallenge1::class.java,
        setOf(), "handshake")
    nullableStringAdapter = moshi.adapter(String::class.java, setOf(), "transactionId")
  }

  override fun fromJson(reader: JsonReader): AuthenticateWebAuthnStartWithTransactionResponse {
    var handshake: CredentialAssertionChallenge1? = null
    var transactionId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for handshake fails here, while a missing handshake key fails
        // later through missingProperty.
        0 -> handshake = credentialAssertionChallenge1Adapter.fromJson(reader) ?: throw
            Util.unexpectedNull("handshake", "handshake", reader)
        1 -> {
          transactionId = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 marks the second constructor parameter as supplied, even when the JSON
          // value was null.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 starts as -1 with every bit set; if transaction_id was read, bit 1 (value 2) is
    // cleared, giving 0xfffffffd, so every parameter has a value and the direct call works.
    if (mask0 == 0xfffffffd.toInt()) {
      return AuthenticateWebAuthnStartWithTransactionResponse(
          handshake = handshake ?: throw Util.missingProperty("handshake", "handshake", reader),
          transactionId = transactionId
      )
    } else {
      // Some defaults were not overridden: go through the synthetic defaults constructor.
      val localConstructor: Constructor<AuthenticateWebAuthnStartWithTransactionResponse> =
          this.constructorRef ?: AuthenticateWebAuthnStartWithTransactionResponse::class.java
          .getDeclaredConstructor(CredentialAssertionChallenge1::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which parameters take their Kotlin default values,
      // and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          handshake ?: throw Util.missingProperty("handshake", "handshake", reader),
          transactionId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthenticateWebAuthnStartWithTransactionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handshake")
    credentialAssertionChallenge1Adapter.toJson(writer, value.handshake)
    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value.transactionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("AuthenticateWebAuthnStartWithTransactionResponse")
      append(')')
    }
}

/*
 * Converts AuthenticateWebAuthnStartWithTransactionRequest to and from JSON, mapping the single
 * transaction_id key onto transactionId. fromJson records in a bitmask whether the key appeared.
 * It then calls either the plain constructor or a cached reflective one that applies the default.
 * toJson writes the one key back.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AuthenticateWebAuthnStartWithTransactionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticateWebAuthnStartWithTransactionRequest>() {
  /**
   * selectName returns 0 for transaction_id and -1 for any other key, matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  /**
   * Looked up on the first read that lacks transaction_id, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<AuthenticateWebAuthnStartWithTransactionRequest>? = null
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AuthenticateWebAuthnStartWithTransactionRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): AuthenticateWebAuthnStartWithTransactionRequest = reader.
      run {
    var transactionId: String? = null
    // Bit 0 stands for transactionId; while it is set, the constructor uses that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this@AuthenticateWebAuthnStartWithTransactionRequestJsonAdapter.options))
          {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // transaction_id was renamed to 'transactionId', but this translation will not be saved
          // in json
          transactionId = nullableStringAdapter.fromJson(reader)
          // For example, -1 with bit 0 cleared is -2, or 0xfffffffe, whether the value read was a
          // string or null.
          mask0 = mask0 and 0x00000001.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves mask0 at -1 and takes the reflective branch, so transactionId gets
    // its declared default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@run AuthenticateWebAuthnStartWithTransactionRequest(
          transactionId = transactionId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AuthenticateWebAuthnStartWithTransactionRequest> =
          this@AuthenticateWebAuthnStartWithTransactionRequestJsonAdapter.constructorRef ?:
              AuthenticateWebAuthnStartWithTransactionRequest::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this@AuthenticateWebAuthnStartWithTransactionRequestJsonAdapter.constructorRef = it }
      // mask0 marks the defaulted parameter, and the trailing null fills the marker parameter.
      return@run localConstructor.newInstance(
          transactionId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticateWebAuthnStartWithTransactionRequest?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    // Whether a null transactionId is emitted depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.transactionId)
    writer.endObject()
  }
}

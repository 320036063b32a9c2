/*
 * Converts a CredentialAssertionResponse to and from JSON, where all six keys are optional and may
 * be null. fromJson clears one bit of mask0 for each key it reads. If all six keys were read, it
 * calls the primary constructor. Otherwise it looks up the defaults-aware constructor by
 * reflection, caches it in constructorRef, and passes the mask so the missing properties take
 * their declared defaults. toJson writes all six names in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialAssertionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CredentialAssertionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "authenticatorAttachment", "clientExtensionResults", "id", "rawId", "response", "type"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "clientExtensionResults")

  private val nullableCredentialAssertionResponseResponseAdapter:
      JsonAdapter<CredentialAssertionResponseResponse?> =
      moshi.adapter(CredentialAssertionResponseResponse::class.java, emptySet(), "response")

  /**
   * Volatile makes a constructor cached by one thread visible to others. A race only repeats the
   * lookup and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CredentialAssertionResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CredentialAssertionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CredentialAssertionResponse {
    var authenticatorAttachment: String? = null
    var clientExtensionResults: Any? = null
    var id: String? = null
    var rawId: String? = null
    var response: CredentialAssertionResponseResponse? = null
    var type: String? = null
    // All 32 bits start set. Bit n, with value 1 shl n, matches options index n and is cleared
    // when that key is read, even if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          authenticatorAttachment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          clientExtensionResults = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          rawId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          response = nullableCredentialAssertionResponseResponseAdapter.fromJson(reader)
          // For example, reading "response" (index 4) clears bit 4, whose value is 16.
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        else -> {}
      }
    }
    reader.endObject()
    // All six properties were read, so the primary constructor can be used directly.
    if (mask0 == 0xffffffc0.toInt()) {
      return CredentialAssertionResponse(
          authenticatorAttachment = authenticatorAttachment,
          clientExtensionResults = clientExtensionResults,
          id = id,
          rawId = rawId,
          response = response,
          type = type,
      )
    } else {
      // Missing properties get their defaults through the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CredentialAssertionResponse> =
        this.constructorRef ?:
        CredentialAssertionResponse::class.java.getDeclaredConstructor(String::class.java,
          Any::class.java, String::class.java, String::class.java,
          CredentialAssertionResponseResponse::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The cache means later partial objects skip the reflective lookup.
          this.constructorRef = it
        }
      // The mask argument tells the constructor which parameters to replace with defaults: a set
      // bit means use the default. The trailing null fills the marker parameter. For example, if
      // only "id" and "type" were read, bits 2 and 5 are cleared, leaving 27 in the low six bits,
      // so the other four properties get defaults.
      return localConstructor.newInstance(
          authenticatorAttachment,
          clientExtensionResults,
          id,
          rawId,
          response,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CredentialAssertionResponse?) {
    if (value_ == null) {
      // Null is rejected rather than written, so nullable values must go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every property name is written whatever was present on input, so a decode followed by an
    // encode can add keys the input lacked.
    writer.beginObject()
    writer.name("authenticatorAttachment")
    nullableStringAdapter.toJson(writer, value_.authenticatorAttachment)
    writer.name("clientExtensionResults")
    nullableAnyAdapter.toJson(writer, value_.clientExtensionResults)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("rawId")
    nullableStringAdapter.toJson(writer, value_.rawId)
    writer.name("response")
    nullableCredentialAssertionResponseResponseAdapter.toJson(writer, value_.response)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}

/*
 * Converts ProtocolCredentialAssertionResponse to and from a JSON object with six keys. One string
 * adapter is reused for the four string fields, and Moshi supplies adapters for Any and the nested
 * response type. fromJson reads keys in any order, skips unknown ones and clears one bit of mask0
 * per key found. The final mask picks between the direct constructor and the reflective
 * default-argument constructor, which is looked up once and kept in constructorRef. toJson writes
 * the keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolCredentialAssertionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtocolCredentialAssertionResponse>() {
  /**
   * The index order here is what selectName returns, so it must match the when branches and the
   * bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticatorAttachment",
      "clientExtensionResults", "id", "rawId", "response", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authenticatorAttachment")

  /**
   * Because clientExtensionResults is typed Any, its value decodes into whatever general JSON
   * shape Moshi's Any adapter produces, such as maps, lists, strings, numbers or booleans.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "clientExtensionResults")

  private val nullableProtocolCredentialAssertionResponseResponseAdapter:
      JsonAdapter<ProtocolCredentialAssertionResponseResponse?> =
      moshi.adapter(ProtocolCredentialAssertionResponseResponse::class.java, emptySet(),
      "response")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ProtocolCredentialAssertionResponse {
    var authenticatorAttachment: String? = null
    var clientExtensionResults: Any? = null
    var id: String? = null
    var rawId: String? = null
    var response: ProtocolCredentialAssertionResponseResponse? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          authenticatorAttachment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          clientExtensionResults = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          rawId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          response = nullableProtocolCredentialAssertionResponseResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared, which means all six keys were seen. For
    // example, a body with only "id" and "type" leaves mask0 at 0xffffffdb, so the else branch
    // runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      ProtocolCredentialAssertionResponse(
          authenticatorAttachment = authenticatorAttachment,
          clientExtensionResults = clientExtensionResults,
          id = id,
          rawId = rawId,
          response = response,
          type = type
      )
    } else {
      // The set bits in mask0 tell the default-argument constructor which parameters take their
      // declared default. The trailing null fills its marker parameter, and the looked-up
      // constructor is stored for later calls.
      @Suppress("DEPRECATION")
      val constructor: Constructor<ProtocolCredentialAssertionResponse> = this.constructorRef ?:
              ProtocolCredentialAssertionResponse::class.java.getDeclaredConstructor(
          String::class.java, Any::class.java, String::class.java, String::class.java,
          ProtocolCredentialAssertionResponseResponse::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
       constructor.newInstance(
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

  public override fun toJson(writer: JsonWriter, value: ProtocolCredentialAssertionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authenticatorAttachment")
    nullableStringAdapter.toJson(writer, value.authenticatorAttachment)
    writer.name("clientExtensionResults")
    nullableAnyAdapter.toJson(writer, value.clientExtensionResults)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("rawId")
    nullableStringAdapter.toJson(writer, value.rawId)
    writer.name("response")
    nullableProtocolCredentialAssertionResponseResponseAdapter.toJson(writer, value.response)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

   @Volatile
   private var constructorRef: Constructor<ProtocolCredentialAssertionResponse>? = null
 }

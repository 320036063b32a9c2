/*
 * Converts ApiProtocolCredentialCreation to and from a JSON object whose only known key is
 * publicKey, and passes the nested value to the adapter Moshi supplies for
 * ProtocolPublicKeyCredentialCreationOptions. fromJson records in a bit mask whether the key
 * appeared. It then builds the result with the plain constructor, or with a cached reflective one
 * that applies the default. toJson always writes the single key.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiProtocolCredentialCreationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiProtocolCredentialCreation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publicKey")

  private val nullableProtocolPublicKeyCredentialCreationOptionsAdapter:
      JsonAdapter<ProtocolPublicKeyCredentialCreationOptions?> =
      moshi.adapter(ProtocolPublicKeyCredentialCreationOptions::class.java, emptySet(), "publicKey")

  @Volatile
  private var constructorRef: Constructor<ApiProtocolCredentialCreation>? = null

  /**
   * Capacity 51 is the exact length of the result: 21 characters of prefix, 29 of class name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ApiProtocolCredentialCreation").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiProtocolCredentialCreation {
    var publicKey: ProtocolPublicKeyCredentialCreationOptions? = null
    // Starts with every bit set; bit 0 is cleared once publicKey is read, even when its value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // publicKey
          publicKey = nullableProtocolPublicKeyCredentialCreationOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means the key was present. The input {} leaves the mask at -1 and takes the
    // reflective branch, where bit 0 tells the constructor to use the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiProtocolCredentialCreation(
        publicKey = publicKey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ApiProtocolCredentialCreation> = this.constructorRef ?:
          ApiProtocolCredentialCreation::class.java.getDeclaredConstructor(ProtocolPublicKeyCredentialCreationOptions::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        publicKey,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiProtocolCredentialCreation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("publicKey")
    nullableProtocolPublicKeyCredentialCreationOptionsAdapter.toJson(writer, value_.publicKey)
    writer.endObject()
  }
}

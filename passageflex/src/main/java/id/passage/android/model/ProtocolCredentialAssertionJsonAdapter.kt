/*
 * Reads and writes ProtocolCredentialAssertion as a JSON object with a single "publicKey" key. The
 * nested value goes to the adapter Moshi supplies for ProtocolPublicKeyCredentialRequestOptions.
 * fromJson records in a bitmask whether the key appeared. It then builds the object with the plain
 * constructor, or, when the key was absent, with the reflective default-argument constructor
 * cached in constructorRef. toJson always names the key.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolCredentialAssertionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtocolCredentialAssertion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publicKey")

  private val nullableProtocolPublicKeyCredentialRequestOptionsAdapter:
      JsonAdapter<ProtocolPublicKeyCredentialRequestOptions?> =
      moshi.adapter(ProtocolPublicKeyCredentialRequestOptions::class.java, emptySet(), "publicKey")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertion").append(')') }

  public override fun fromJson(reader: JsonReader): ProtocolCredentialAssertion {
    var publicKey: ProtocolPublicKeyCredentialRequestOptions? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          publicKey = nullableProtocolPublicKeyCredentialRequestOptionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // With one field, 0xfffffffe means only bit 0 was cleared, so "publicKey" was read. The value,
    // which may be null from a JSON null, then goes straight to the constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      ProtocolCredentialAssertion(publicKey)
    } else {
      // Otherwise mask0 stays -1, and its set bit 0 tells the default-argument constructor to use
      // publicKey's default. The trailing null fills the marker parameter.
      @Suppress("DEPRECATION")
      val constructor: Constructor<ProtocolCredentialAssertion> = this.constructorRef ?:
              ProtocolCredentialAssertion::class.java.getDeclaredConstructor(
          ProtocolPublicKeyCredentialRequestOptions::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
       constructor.newInstance(publicKey, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: ProtocolCredentialAssertion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicKey")
    nullableProtocolPublicKeyCredentialRequestOptionsAdapter.toJson(writer, value.publicKey)
    writer.endObject()
  }

   @Volatile
   private var constructorRef: Constructor<ProtocolCredentialAssertion>? = null
 }

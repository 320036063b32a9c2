/*
 * Converts a JSON object with one required "publicKey" member to and from
 * ProtocolCredentialAssertion, delegating the nested value to the adapter that Moshi supplies for
 * ProtocolCredentialAssertionPublicKey. With no optional fields, it always calls the constructor
 * directly and needs no mask or reflection.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ProtocolCredentialAssertion].
 */
class ProtocolCredentialAssertionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtocolCredentialAssertion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publicKey")

  private val protocolCredentialAssertionPublicKeyAdapter: JsonAdapter<ProtocolCredentialAssertionPublicKey>
      = moshi.adapter(ProtocolCredentialAssertionPublicKey::class.java, emptySet(), "publicKey")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertion").append(')')
  }

  override fun fromJson(reader: JsonReader): ProtocolCredentialAssertion {
    var publicKey: ProtocolCredentialAssertionPublicKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys other than publicKey are skipped, and a repeated publicKey keeps the last value read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here fails at once, while a missing key fails only after the whole object
          // has been read.
          publicKey = protocolCredentialAssertionPublicKeyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("publicKey", "publicKey", reader)
        }
      }
    }
    reader.endObject()
    return ProtocolCredentialAssertion(
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publicKey")
    protocolCredentialAssertionPublicKeyAdapter.toJson(writer, value_.publicKey)
    writer.endObject()
  }
}

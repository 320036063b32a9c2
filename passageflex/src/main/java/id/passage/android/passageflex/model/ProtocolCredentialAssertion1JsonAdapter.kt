/*
 * Converts ProtocolCredentialAssertion1 to and from JSON by walking a single object. Reading
 * matches each name against a one-entry options table, skips unknown keys, and hands the nested
 * value to a publicKey adapter obtained once from the supplied Moshi at construction. Writing
 * emits the single key through that same nested adapter.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProtocolCredentialAssertion1JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtocolCredentialAssertion1>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publicKey")

    private val protocolCredentialAssertion1PublicKeyAdapter: JsonAdapter<ProtocolCredentialAssertion1PublicKey> =
        moshi.adapter(ProtocolCredentialAssertion1PublicKey::class.java, emptySet(), "publicKey")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertion1").append(')')
        }

    override fun fromJson(reader: JsonReader): ProtocolCredentialAssertion1 {
        var publicKey: ProtocolCredentialAssertion1PublicKey? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, while a missing key fails only after the object
                // closes, when the constructor call is built.
                0 -> publicKey = protocolCredentialAssertion1PublicKeyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicKey", "publicKey", reader)
            }
        }
        reader.endObject()
        return ProtocolCredentialAssertion1(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "publicKey", reader),
        )
    }

    /**
     * A null value throws rather than writing JSON null, so callers who need nullable output wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertion1?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicKey")
        protocolCredentialAssertion1PublicKeyAdapter.toJson(writer, value_.publicKey)
        writer.endObject()
    }
}

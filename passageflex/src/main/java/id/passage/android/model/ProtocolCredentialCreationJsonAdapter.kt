/*
 * Reads and writes a ProtocolCredentialCreation as a JSON object with one optional publicKey
 * field. The field's value is delegated to the adapter Moshi supplies for
 * ProtocolCredentialCreationPublicKey. fromJson tracks whether publicKey appeared and picks a
 * constructor on that basis, while toJson always writes the publicKey name.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolCredentialCreationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtocolCredentialCreation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("publicKey")

    private val nullableProtocolCredentialCreationPublicKeyAdapter:
            JsonAdapter<ProtocolCredentialCreationPublicKey?> =
        moshi.adapter(
            ProtocolCredentialCreationPublicKey::class.java,
            emptySet(),
            "publicKey",
        )

    /**
     * Filled on the first read that lacks publicKey and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ProtocolCredentialCreation>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("ProtocolCredentialCreation")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProtocolCredentialCreation {
        var publicKey: ProtocolCredentialCreationPublicKey? = null

        // Bit 0 is cleared once publicKey is read, even when its value is JSON null. As a result,
        // mask0 ends as 0xfffffffe when the key was present and stays -1 when it was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    publicKey = nullableProtocolCredentialCreationPublicKeyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // With publicKey present, the primary constructor is called directly. With it absent, the
        // defaults constructor receives mask -1 and so uses the declared default of null for
        // publicKey.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProtocolCredentialCreation(
                publicKey = publicKey,
            )
        } else {
            val localConstructor: Constructor<ProtocolCredentialCreation> =
                this.constructorRef ?:
                    ProtocolCredentialCreation::class.java.getDeclaredConstructor(
                            ProtocolCredentialCreationPublicKey::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                publicKey,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProtocolCredentialCreation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null publicKey is still passed to the nullable adapter under its name rather than
        // omitted.
        writer.name("publicKey")
        nullableProtocolCredentialCreationPublicKeyAdapter.toJson(writer, value_.publicKey)
        writer.endObject()
    }
}

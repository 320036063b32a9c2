/*
 * Reads and writes CredentialCreationPublicKeyPubKeyCredParamsInner as a JSON object with "alg"
 * and "type" keys. fromJson hands each known key to a nullable Int or String adapter from the
 * Moshi instance and clears a mask bit for each key it sees. The mask then picks either the plain
 * constructor or a cached reflective one that gives absent properties their defaults. toJson
 * writes both keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialCreationPublicKeyPubKeyCredParamsInnerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CredentialCreationPublicKeyPubKeyCredParamsInner>() {
    /**
     * selectName returns the index into this list, so the when branches below rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "alg",
            "type",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "alg",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    @Volatile
    private var constructorRef: Constructor<CredentialCreationPublicKeyPubKeyCredParamsInner>? = null

    override fun toString(): String =
        buildString(70) {
            append("GeneratedJsonAdapter(").append("CredentialCreationPublicKeyPubKeyCredParamsInner").append(')')
        }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): CredentialCreationPublicKeyPubKeyCredParamsInner {
        var alg: Int? = null
        var type: String? = null
        // Bit 0 stands for alg and bit 1 for type. A bit still set after the loop means that key
        // never appeared, not even as null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alg = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives 0xfffffffc, which means both keys were present and no
        // defaults are needed.
        return if (mask0 == 0xfffffffc.toInt()) {
            CredentialCreationPublicKeyPubKeyCredParamsInner(
                alg = alg,
                type = type,
            )
        } else {
            // Kotlin's default-arguments constructor takes the mask plus a marker. With only "alg"
            // present the mask is 0xfffffffe, so bit 1 tells it to give type its default null.
            val localConstructor: Constructor<CredentialCreationPublicKeyPubKeyCredParamsInner> =
                this.constructorRef ?:
                    CredentialCreationPublicKeyPubKeyCredParamsInner::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                alg,
                type,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CredentialCreationPublicKeyPubKeyCredParamsInner?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alg")
        nullableIntAdapter.toJson(writer, value_.alg)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

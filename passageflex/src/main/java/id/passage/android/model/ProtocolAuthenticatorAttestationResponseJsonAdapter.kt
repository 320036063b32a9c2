/*
 * Converts ProtocolAuthenticatorAttestationResponse to and from JSON with Moshi. fromJson matches
 * each key against options and reads its value with the matching delegate adapter. It clears one
 * mask bit per key it sees. Once the object ends, it calls the primary constructor if all three
 * keys were seen, and otherwise a cached reflective default-argument constructor. toJson writes
 * the three members in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolAuthenticatorAttestationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtocolAuthenticatorAttestationResponse>() {
    /**
     * The fromJson when branches and the mask bits rely on these indexes, 0 to 2, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attestationObject", "clientDataJSON", "transports"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "attestationObject"
    )
    /**
     * Built for the parameterized type List<String>, so each array element is read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "transports"
    )
    /**
     * Resolved the first time a key is missing, then reused. Concurrent first calls may each look
     * it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ProtocolAuthenticatorAttestationResponse>? = null

    /**
     * The capacity of 62 is the exact length: 21 for the prefix, 40 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ProtocolAuthenticatorAttestationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProtocolAuthenticatorAttestationResponse {
        var attestationObject: String? = null
        var clientDataJSON: String? = null
        var transports: List<String>? = null
        // Each bit still set marks a parameter left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra members in a
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attestationObject = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because the key itself
                    // was present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientDataJSON = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    transports = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // If all three keys were seen, only the low three bits are cleared, leaving 0xfffffff8.
        // For example, if only clientDataJSON is present, the mask is 0xfffffffd, and bits 0 and 2
        // send the other two members to their defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            ProtocolAuthenticatorAttestationResponse(
                attestationObject = attestationObject,
                clientDataJSON = clientDataJSON,
                transports = transports
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ProtocolAuthenticatorAttestationResponse> = this.constructorRef
                ?: ProtocolAuthenticatorAttestationResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(attestationObject, clientDataJSON, transports, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProtocolAuthenticatorAttestationResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("attestationObject")
        nullableStringAdapter.toJson(writer, value.attestationObject)
        writer.name("clientDataJSON")
        nullableStringAdapter.toJson(writer, value.clientDataJSON)
        writer.name("transports")
        nullableListOfStringAdapter.toJson(writer, value.transports)
        writer.endObject()
    }
}

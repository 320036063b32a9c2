/*
 * Converts CredentialCreationResponseResponse objects to and from a JSON object with the keys
 * attestationObject, clientDataJSON and transports. fromJson records in a bit mask which keys it
 * saw. It then calls the primary constructor if all three keys appeared. Otherwise it calls a
 * defaults-applying constructor, found by reflection and cached in constructorRef. toJson writes
 * all three keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [CredentialCreationResponseResponse].
 */
internal class CredentialCreationResponseResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CredentialCreationResponseResponse>() {
    /**
     * The order of this list sets the indices that selectName returns, and the when-branches in
     * fromJson depend on them, so a reorder here needs a matching change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attestationObject",
        "clientDataJSON",
        "transports",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "attestationObject",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "transports",
    )

    /**
     * Looked up on the first read that lacks a key and then reused. It is volatile so a stored
     * reference is visible to other threads, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<CredentialCreationResponseResponse>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("CredentialCreationResponseResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialCreationResponseResponse {
        var attestationObject: String? = null
        var clientDataJSON: String? = null
        var transports: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attestationObject = stringAdapter.fromJson(reader)
                    // Bit 0 stands for attestationObject, bit 1 for clientDataJSON and bit 2 for
                    // transports. A repeated key overwrites the earlier value and clears the same
                    // bit again.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    clientDataJSON = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    transports = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so this path runs only when all three keys
        // appeared, whatever values were read for them.
        if (mask0 == -8) {
            return CredentialCreationResponseResponse(
                attestationObject = attestationObject,
                clientDataJSON = clientDataJSON,
                transports = transports,
            )
        }
        // Some properties were absent, so use the synthetic constructor that applies defaults.
        val localConstructor: Constructor<CredentialCreationResponseResponse> =
            this.constructorRef
                ?: CredentialCreationResponseResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters get their defaults. For example, an
        // object holding only clientDataJSON leaves mask0 at -3, with bits 0 and 2 still set, so
        // attestationObject and transports take defaults.
        return localConstructor.newInstance(
            attestationObject,
            clientDataJSON,
            transports,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialCreationResponseResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All three keys are written every time. A value built with defaults is written out with
        // those values rather than leaving the keys out.
        writer.beginObject()
        writer.name("attestationObject")
        stringAdapter.toJson(writer, value_.attestationObject)
        writer.name("clientDataJSON")
        stringAdapter.toJson(writer, value_.clientDataJSON)
        writer.name("transports")
        listOfStringAdapter.toJson(writer, value_.transports)
        writer.endObject()
    }
}

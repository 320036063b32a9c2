/*
 * Reads and writes ProtocolCredentialCreationResponse1 as a JSON object with seven keys. The field
 * adapters are fetched once from the Moshi instance at construction and reused by fromJson and
 * toJson. fromJson matches each key by index against options and records in a bit mask which keys
 * appeared. It then builds the object with the primary constructor, or with a reflected defaults
 * constructor cached in constructorRef when any key was missing. toJson writes every key in the
 * same fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolCredentialCreationResponse1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtocolCredentialCreationResponse1>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * authenticatorAttachment through 6 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authenticatorAttachment",
        "clientExtensionResults", "id", "rawId", "response", "transports", "type")

    /**
     * Shared by the four String fields: authenticatorAttachment, id, rawId and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

    /**
     * Decodes clientExtensionResults into whatever structure Moshi builds for Any, such as maps,
     * lists, strings, numbers or booleans.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
            moshi.adapter(Any::class.java, emptySet(), "clientExtensionResults")

    /**
     * Resolved through the typealias, so this is the adapter for
     * ProtocolAuthenticatorAttestationResponse.
     */
    private val nullableProtocolCredentialCreationResponse1ResponseAdapter:
            JsonAdapter<ProtocolCredentialCreationResponse1Response?> =
            moshi.adapter(ProtocolCredentialCreationResponse1Response::class.java, emptySet(),
                    "response")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "transports")

    /**
     * Cached defaults constructor. Concurrent first calls may each look it up, and every lookup
     * yields an equal constructor, so whichever one is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ProtocolCredentialCreationResponse1>? = null

    /**
     * 57 is the exact length of GeneratedJsonAdapter(ProtocolCredentialCreationResponse1): 21 + 35
     * + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ProtocolCredentialCreationResponse1")
        append(')') }

    override fun fromJson(reader: JsonReader): ProtocolCredentialCreationResponse1 {
        var authenticatorAttachment: String? = null
        var clientExtensionResults: Any? = null
        var id: String? = null
        var rawId: String? = null
        var response: ProtocolCredentialCreationResponse1Response? = null
        var transports: List<String>? = null
        var type: String? = null
        // Each cleared bit marks a field that was read from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and those keys are skipped with their
            // values, so extra keys never fail the read.
            when (reader.selectName(options)) {
                0 -> {
                    authenticatorAttachment = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears this bit, so the key counts as present
                    // even though its value is null.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    clientExtensionResults = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    rawId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    response = nullableProtocolCredentialCreationResponse1ResponseAdapter
                            .fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    transports = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven fields present: call the primary constructor directly.
        if (mask0 == -128) {
            // -128 is -1 with bits 0x1 through 0x40 all cleared, meaning every one of the seven
            // keys was seen.
            return ProtocolCredentialCreationResponse1(
                    authenticatorAttachment = authenticatorAttachment,
                    clientExtensionResults = clientExtensionResults,
                    id = id,
                    rawId = rawId,
                    response = response,
                    transports = transports,
                    type = type
            )
        }
        // Otherwise use the synthetic defaults constructor so missing fields take their defaults.
        val localConstructor: Constructor<ProtocolCredentialCreationResponse1> =
                this.constructorRef ?: ProtocolCredentialCreationResponse1::class.java.getDeclaredConstructor(
                        String::class.java, Any::class.java, String::class.java, String::class.java,
                        ProtocolCredentialCreationResponse1Response::class.java, List::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // mask0 tells the constructor which parameters take defaults, and set bits mean missing.
        // For JSON holding only id, mask0 = -1 and 0x4.inv() = -5, so every field except id gets
        // its default null.
        return localConstructor.newInstance(
                authenticatorAttachment,
                clientExtensionResults,
                id,
                rawId,
                response,
                transports,
                type,
                mask0,
                /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Always writes all seven names in a fixed order. Null values are emitted or dropped according
     * to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProtocolCredentialCreationResponse1?) {
        // Only a null top-level value throws here. Null fields are handled by the nullable field
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        nullableProtocolCredentialCreationResponse1ResponseAdapter.toJson(writer, value_.response)
        writer.name("transports")
        nullableListOfStringAdapter.toJson(writer, value_.transports)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

/*
 * Converts JSON objects to and from CredentialCreationResponse1 with Moshi, using seven optional
 * fields. fromJson matches each name against a fixed option list and decodes its value with a
 * delegate adapter for that field's type. It also clears one bit in a mask for each field it sees.
 * When all fields were seen it calls the constructor directly; otherwise it calls, by reflection,
 * the constructor that takes the mask and fills in defaults, and caches that lookup.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialCreationResponse1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CredentialCreationResponse1>() {
    /**
     * The index selectName returns is this list's position, which picks both the when branch and
     * the mask bit, so reordering names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authenticatorAttachment",
            "clientExtensionResults", "id", "rawId", "response", "transports", "type")

    /**
     * One nullable delegate serves all four String fields, so a JSON null yields null instead of
     * an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

    /**
     * Untyped JSON comes back from Moshi as maps, lists, strings, doubles, booleans or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
            moshi.adapter(Any::class.java, emptySet(), "clientExtensionResults")

    private val nullableCredentialCreationResponseResponseAdapter:
            JsonAdapter<CredentialCreationResponseResponse?> =
            moshi.adapter(CredentialCreationResponseResponse::class.java, emptySet(), "response")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "transports")

    /**
     * Holds the mask-taking constructor after its first lookup; volatile so other threads see it,
     * and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CredentialCreationResponse1>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(" + "CredentialCreationResponse1" + ")"

    override fun fromJson(reader: JsonReader): CredentialCreationResponse1 {
        var authenticatorAttachment: String? = null
        var clientExtensionResults: Any? = null
        var id: String? = null
        var rawId: String? = null
        var response: CredentialCreationResponseResponse? = null
        var transports: List<String>? = null
        var type: String? = null
        // Starts with all 32 bits set; reading the field at options index n clears bit n, and a
        // bit still set tells the constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their whole values are skipped so the reader lands on the
                    // next name; extra keys never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authenticatorAttachment = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is passed instead of the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientExtensionResults = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    rawId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    response = nullableCredentialCreationResponseResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    transports = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits clear, meaning all seven fields appeared.
        // Example: JSON with only id and type clears bits 2 and 6, giving 0xffffffbb, so the
        // reflective path runs and five fields take defaults.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CredentialCreationResponse1(
                authenticatorAttachment = authenticatorAttachment,
                clientExtensionResults = clientExtensionResults,
                id = id,
                rawId = rawId,
                response = response,
                transports = transports,
                type = type
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<CredentialCreationResponse1> =
            this.constructorRef ?:
                CredentialCreationResponse1::class.java.getDeclaredConstructor(String::class.java,
                Any::class.java, String::class.java, String::class.java,
                CredentialCreationResponseResponse::class.java, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Arguments follow field order, then the mask, then null for the trailing marker
        // parameter.
        return localConstructor.newInstance(
            authenticatorAttachment,
            clientExtensionResults,
            id,
            rawId,
            response,
            transports,
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialCreationResponse1?) {
        if (value_ == null) {
            // Callers that need null written must use the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authenticatorAttachment")
        // Names are written even for null values; whether they appear depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.authenticatorAttachment)
        writer.name("clientExtensionResults")
        nullableAnyAdapter.toJson(writer, value_.clientExtensionResults)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("rawId")
        nullableStringAdapter.toJson(writer, value_.rawId)
        writer.name("response")
        nullableCredentialCreationResponseResponseAdapter.toJson(writer, value_.response)
        writer.name("transports")
        nullableListOfStringAdapter.toJson(writer, value_.transports)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}

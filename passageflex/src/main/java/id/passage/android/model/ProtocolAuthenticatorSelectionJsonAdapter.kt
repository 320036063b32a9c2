/*
 * Reads and writes ProtocolAuthenticatorSelection JSON. fromJson walks the object and routes each
 * known key by its options index to a string or boolean delegate. Each key it sees clears one of
 * four mask bits. A full mask leads to the primary constructor, and any missing key leads to a
 * reflective default-argument constructor that is cached in constructorRef. toJson always emits
 * the four names in declaration order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolAuthenticatorSelectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProtocolAuthenticatorSelection>() {
    /**
     * Indexes 0 to 3 here match the when branches and mask bits 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authenticatorAttachment", "requireResidentKey", "residentKey", "userVerification"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "authenticatorAttachment"
    )
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be held instead of a primitive
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "requireResidentKey"
    )
    /**
     * Looked up the first time a key is missing. Racing first calls may each resolve it, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ProtocolAuthenticatorSelection>? = null

    /**
     * The capacity of 52 equals the exact length: 21 for the prefix, 30 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ProtocolAuthenticatorSelection").append(')')
    }

    override fun fromJson(reader: JsonReader): ProtocolAuthenticatorSelection {
        var authenticatorAttachment: String? = null
        var requireResidentKey: Boolean? = null
        var residentKey: String? = null
        var userVerification: String? = null
        // Each bit still set marks a parameter left to its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped along with their values rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authenticatorAttachment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null still clears bit 1, because presence, not value, drives the
                    // mask.
                    requireResidentKey = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    residentKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userVerification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // If all four keys were seen, the mask is 0xfffffff0. For example, a payload with only
        // residentKey and userVerification leaves 0xfffffff3, so bits 0 and 1 make the constructor
        // default authenticatorAttachment and requireResidentKey.
        return if (mask0 == 0xfffffff0.toInt()) {
            ProtocolAuthenticatorSelection(
                authenticatorAttachment = authenticatorAttachment,
                requireResidentKey = requireResidentKey,
                residentKey = residentKey,
                userVerification = userVerification
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ProtocolAuthenticatorSelection> =
                this.constructorRef ?: ProtocolAuthenticatorSelection::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask marks the parameters to default, and the final null fills the marker slot.
            localConstructor.newInstance(
                authenticatorAttachment, requireResidentKey, residentKey, userVerification, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProtocolAuthenticatorSelection?) {
        if (value == null) throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        // Null members are still named here, so whether they appear depends on the writer's null
        // handling.
        writer.beginObject()
        writer.name("authenticatorAttachment")
        nullableStringAdapter.toJson(writer, value.authenticatorAttachment)
        writer.name("requireResidentKey")
        nullableBooleanAdapter.toJson(writer, value.requireResidentKey)
        writer.name("residentKey")
        nullableStringAdapter.toJson(writer, value.residentKey)
        writer.name("userVerification")
        nullableStringAdapter.toJson(writer, value.userVerification)
        writer.endObject()
    }
}

/*
 * Converts CredentialCreationPublicKeyAuthenticatorSelection to and from a JSON object for Moshi.
 * fromJson reads the known keys into locals and records in a bit mask which of them were seen. It
 * then builds the object through the primary constructor, or, if any key was absent, through
 * Kotlin's defaults constructor, which it looks up by reflection and caches. toJson writes all
 * four keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CredentialCreationPublicKeyAuthenticatorSelectionJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialCreationPublicKeyAuthenticatorSelection>() {
    /**
     * The position of each name in this list is what selectName returns, so the list must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authenticatorAttachment", "requireResidentKey", "residentKey", "userVerification")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "authenticatorAttachment")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as a null property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "requireResidentKey")

    /**
     * Caches the defaults constructor after its first lookup. Volatile makes a stored value
     * visible to other threads, and concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CredentialCreationPublicKeyAuthenticatorSelection>? = null

    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("CredentialCreationPublicKeyAuthenticatorSelection").append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialCreationPublicKeyAuthenticatorSelection {
        var authenticatorAttachment: String? = null
        var requireResidentKey: Boolean? = null
        var residentKey: String? = null
        var userVerification: String? = null
        // Starts with every bit set. Bit i is cleared when the key at option index i is read, so a
        // bit that is still set marks a field that was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one, and its
                    // bit is already clear.
                    authenticatorAttachment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }

                1 -> {
                    requireResidentKey = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }

                2 -> {
                    residentKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }

                3 -> {
                    userVerification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
            }
        }
        reader.endObject()
        // This is equal only when bits 0 to 3 are all cleared, meaning all four keys appeared: -1
        // with ~1, ~2, ~4 and ~8 applied gives 0xfffffff0.
        if (mask0 == 0xfffffff0.toInt()) {
            return CredentialCreationPublicKeyAuthenticatorSelection(
                authenticatorAttachment = authenticatorAttachment,
                requireResidentKey = requireResidentKey,
                residentKey = residentKey,
                userVerification = userVerification,
            )
        } else {
            // Example: if only residentKey was present, mask0 is 0xfffffffb. Bits 0, 1 and 3 stay
            // set, so the defaults constructor gives null to the other three properties.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The signature is the four property types, an int mask and the marker type, so
                // the lookup depends on the data class keeping these parameter types in this
                // order.
                localConstructorRef = CredentialCreationPublicKeyAuthenticatorSelection::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = localConstructorRef
            }
            // The trailing null fills the marker parameter, and mask0 tells the constructor which
            // arguments to replace with their defaults.
            return localConstructorRef.newInstance(
                authenticatorAttachment,
                requireResidentKey,
                residentKey,
                userVerification,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CredentialCreationPublicKeyAuthenticatorSelection?) {
        if (value_ == null) {
            // A null object is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authenticatorAttachment")
        // Null properties are still named, and whether a JSON null is then emitted depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.authenticatorAttachment)
        writer.name("requireResidentKey")
        nullableBooleanAdapter.toJson(writer, value_.requireResidentKey)
        writer.name("residentKey")
        nullableStringAdapter.toJson(writer, value_.residentKey)
        writer.name("userVerification")
        nullableStringAdapter.toJson(writer, value_.userVerification)
        writer.endObject()
    }
}

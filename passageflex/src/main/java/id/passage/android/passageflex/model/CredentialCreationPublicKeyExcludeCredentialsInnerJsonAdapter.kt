/*
 * Converts CredentialCreationPublicKeyExcludeCredentialsInner to and from a JSON object with the
 * keys id, transports and type. fromJson reads the keys in any order into locals and tracks which
 * ones appeared in a bit mask. It then builds the model through the plain constructor, or through
 * a cached reflective default-argument constructor when a key was missing. toJson writes all three
 * keys in a fixed order, using the same adapters that are fetched once from Moshi when this
 * adapter is created.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialCreationPublicKeyExcludeCredentialsInnerJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialCreationPublicKeyExcludeCredentialsInner>() {
    /**
     * The order of keys here fixes the index selectName returns: 0 for id, 1 for transports and 2
     * for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "transports", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "id")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), setOf(), "transports")

    @Volatile
    private var constructorRef: Constructor<CredentialCreationPublicKeyExcludeCredentialsInner>? = null

    /**
     * 72 is the exact length of the result: 21 characters of prefix, 50 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(")
        append("CredentialCreationPublicKeyExcludeCredentialsInner")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialCreationPublicKeyExcludeCredentialsInner {
        var id: String? = null
        var transports: List<String>? = null
        var type: String? = null
        // Starts with every bit set. Each key that is seen clears its bit (1, 2 or 4), even when
        // its value is JSON null, and a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    transports = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 leaves -8, so this check holds only when all three keys
        // appeared. If type were missing, mask0 would be -4.
        if (mask0 == -8) {
            return CredentialCreationPublicKeyExcludeCredentialsInner(id, transports, type)
        }
        // Some fields were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<CredentialCreationPublicKeyExcludeCredentialsInner> = this.constructorRef ?: CredentialCreationPublicKeyExcludeCredentialsInner::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set tell the synthetic constructor which parameters take their defaults, and
        // the trailing null fills its marker parameter.
        return localConstructor.newInstance(id, transports, type, mask0, null)
    }

    /**
     * A null model throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CredentialCreationPublicKeyExcludeCredentialsInner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("transports")
        nullableListOfStringAdapter.toJson(writer, value.transports)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}

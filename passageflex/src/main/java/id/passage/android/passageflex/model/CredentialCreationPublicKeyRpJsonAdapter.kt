/*
 * Reads and writes CredentialCreationPublicKeyRp as a JSON object with "icon", "id" and "name"
 * keys. fromJson reads every known key with one nullable String adapter and clears a mask bit for
 * each key it sees. The mask chooses between the plain constructor and a cached reflective one
 * that lets absent properties keep their defaults. toJson writes all three keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialCreationPublicKeyRpJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CredentialCreationPublicKeyRp>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "icon",
            "id",
            "name",
        )

    /**
     * Each property is a String?, so this single adapter is shared by icon, id and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "icon",
        )

    @Volatile
    private var constructorRef: Constructor<CredentialCreationPublicKeyRp>? = null

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("CredentialCreationPublicKeyRp").append(')')
        }

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(reader: JsonReader): CredentialCreationPublicKeyRp {
        var icon: String? = null
        var id: String? = null
        var name: String? = null
        // Bits 0, 1 and 2 track icon, id and name. Any bit still set after the loop marks a key
        // that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their value, so parsing
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 of -1 gives 0xfffffff8, so only a JSON object with all three keys
        // takes the direct path.
        return if (mask0 == 0xfffffff8.toInt()) {
            CredentialCreationPublicKeyRp(
                icon = icon,
                id = id,
                name = name,
            )
        } else {
            // Otherwise the default-arguments constructor gets the raw values, the mask and a
            // marker. For example, {"name":"x"} leaves the mask at 0xfffffffb, so bits 0 and 1
            // give icon and id their declared default null.
            val localConstructor: Constructor<CredentialCreationPublicKeyRp> =
                this.constructorRef ?:
                    CredentialCreationPublicKeyRp::class.java.getDeclaredConstructor(
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                icon,
                id,
                name,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CredentialCreationPublicKeyRp?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is named before its value. A null property still goes through the String
        // adapter, so whether it appears in the output is up to the writer's null handling.
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

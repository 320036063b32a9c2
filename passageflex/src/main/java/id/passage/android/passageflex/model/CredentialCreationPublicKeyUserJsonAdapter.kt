/*
 * Moshi adapter that turns a CredentialCreationPublicKeyUser into a JSON object with four nullable
 * string keys and back. fromJson reads the keys in any order and skips unknown ones. It records
 * which of the four keys appeared in a bit mask. When all four appeared it calls the primary
 * constructor directly. Otherwise it calls the defaults-applying constructor, found by reflection
 * once and cached, so absent properties get their declared defaults. toJson writes the four keys
 * in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialCreationPublicKeyUserJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialCreationPublicKeyUser>() {
    /**
     * The key order fixes the index selectName returns, so it must stay in step with the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "icon", "id", "name")
    /**
     * One nullable string adapter serves all four properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * Volatile makes a constructor looked up on one thread visible to others; if two threads race,
     * each simply repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<CredentialCreationPublicKeyUser>? =
        null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CredentialCreationPublicKeyUser").append(')')
    }

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): CredentialCreationPublicKeyUser {
        var displayName: String? = null
        var icon: String? = null
        var id: String? = null
        var name: String? = null
        // Every bit starts set, and reading a key clears its bit, so a set bit means the value was
        // not supplied. For example, if only id and name arrive, bits 2 and 3 clear and the mask
        // becomes 0xFFFFFFF3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed, so the reader stays positioned at
                    // the next key.
                    reader.skipValue()
                }
                0 -> {
                    displayName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key was present, even if some had JSON null
        // values, so no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            return CredentialCreationPublicKeyUser(
                displayName = displayName,
                icon = icon,
                id = id,
                name = name
            )
        }
        var localConstructor: Constructor<CredentialCreationPublicKeyUser>? = constructorRef
        if (localConstructor == null) {
            // This is the constructor taking the four values plus an int mask and a marker; it
            // uses the declared default for each parameter whose mask bit is set.
            localConstructor = CredentialCreationPublicKeyUser::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // With the mask 0xFFFFFFF3 from the earlier example, displayName and icon take their
        // defaults.
        return localConstructor.newInstance(
            displayName,
            icon,
            id,
            name,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CredentialCreationPublicKeyUser?) {
        // Null is rejected here; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}

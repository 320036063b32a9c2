/*
 * Converts ModelsCredential to and from JSON objects, using one shared string adapter for eight
 * properties and an Int adapter for usage_count. Reading walks the object's keys through a fixed
 * name table, stores each recognised value and clears that key's bit in a mask. When every key was
 * seen, the primary constructor builds the result. Otherwise a reflected default-argument
 * constructor receives the mask so that the missing properties take their declared defaults; it is
 * looked up once and then cached. Writing emits all nine keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelsCredentialJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModelsCredential>() {
    /**
     * selectName returns the index of the matched name, so this order must match the when branches
     * in fromJson and the mask bit each branch clears: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "created_at",
            "cred_id",
            "friendly_name",
            "id",
            "last_login_at",
            "type",
            "updated_at",
            "usage_count",
            "user_id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    /**
     * The boxed Integer type lets a JSON null decode to a null usageCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "usageCount",
        )

    @Volatile
    private var constructorRef: Constructor<ModelsCredential>? = null

    /**
     * A capacity of 38 is the exact length of GeneratedJsonAdapter(ModelsCredential).
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("ModelsCredential").append(')')
        }

    override fun fromJson(reader: JsonReader): ModelsCredential {
        var createdAt: String? = null
        var credId: String? = null
        var friendlyName: String? = null
        var id: String? = null
        var lastLoginAt: String? = null
        var type: String? = null
        var updatedAt: String? = null
        var usageCount: Int? = null
        var userId: String? = null
        // Starts with every bit set, and each key that is read clears its own bit, so set bits in
        // the low nine mark properties the JSON never mentioned. A key given an explicit null
        // still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1 and are dropped along with their values, so extra
                    // fields do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    credId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    friendlyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    lastLoginAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    usageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // All nine fields present: use the primary constructor directly.
        if (mask0 == 0xfffffe00.toInt()) {
            return ModelsCredential(
                createdAt = createdAt,
                credId = credId,
                friendlyName = friendlyName,
                id = id,
                lastLoginAt = lastLoginAt,
                type = type,
                updatedAt = updatedAt,
                usageCount = usageCount,
                userId = userId,
            )
        } else {
            // Some fields were missing: let the synthetic defaults constructor fill them in.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors the nine properties in declaration order, then the
                // primitive Int mask and the marker that the Kotlin default-argument constructor
                // requires. Reordering the data class properties would break this lookup.
                constructorRef =
                    ModelsCredential::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // The trailing null fills the marker slot. For JSON holding only id and type, bits 3
            // and 5 are cleared, leaving 0x1D7 in the low nine bits, so the other seven parameters
            // take their defaults.
            return constructorRef.newInstance(
                createdAt,
                credId,
                friendlyName,
                id,
                lastLoginAt,
                type,
                updatedAt,
                usageCount,
                userId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModelsCredential?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("cred_id")
        nullableStringAdapter.toJson(writer, value_.credId)
        writer.name("friendly_name")
        nullableStringAdapter.toJson(writer, value_.friendlyName)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("last_login_at")
        nullableStringAdapter.toJson(writer, value_.lastLoginAt)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("usage_count")
        nullableIntAdapter.toJson(writer, value_.usageCount)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}

/*
 * Converts ModelsCreateUserParams to and from a JSON object with the optional keys "identifier"
 * and "user_metadata". fromJson records in a bitmask which keys appeared. If both appeared it
 * calls the normal constructor. Otherwise it calls Kotlin's default-argument constructor, looked
 * up by reflection once and kept in constructorRef. toJson writes both keys through the nullable
 * adapters.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelsCreateUserParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModelsCreateUserParams>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("identifier", "user_metadata")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
        "identifier"
    )

    private val nullableObjectAdapter: JsonAdapter<Object?> =
        moshi.adapter(Object::class.java, emptySet(),
        "userMetadata"
    )

    /**
     * Filled on the first read that lacks a key; Volatile makes the cached constructor visible
     * across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ModelsCreateUserParams>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ModelsCreateUserParams").append(')')
    }

    override fun fromJson(reader: JsonReader): ModelsCreateUserParams {
        var identifier: String? = null
        var userMetadata: Object? = null
        // Starts with every bit set; bit 0 stands for identifier and bit 1 for user_metadata, and
        // a bit still set means that argument takes its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the key counts as present
                    // with the value null.
                    mask0 = mask0 and (1.inv())
                }

                1 -> {
                    userMetadata = nullableObjectAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, meaning bits 0 and 1 were both cleared. For example, with only
        // "identifier" present mask0 is -2, bit 1 stays set, and the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return ModelsCreateUserParams(
                identifier = identifier,
                userMetadata = userMetadata
            )
        } else {
            val localConstructor: Constructor<ModelsCreateUserParams> = this.constructorRef ?:
            ModelsCreateUserParams::class.java.getDeclaredConstructor(
                String::class.java, Object::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // mask0 tells the constructor which arguments to replace with defaults; the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                identifier,
                userMetadata,
                mask0,
                null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ModelsCreateUserParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("user_metadata")
        nullableObjectAdapter.toJson(writer, value_.userMetadata)
        writer.endObject()
    }
}

/*
 * Converts UpdateMetadataRequest to and from a JSON object with the single key user_metadata,
 * whose value goes through Moshi's adapter for Any, so it can be any JSON value. fromJson records
 * in mask0 whether that key appeared, then picks either the plain constructor or Kotlin's
 * synthetic defaults constructor, which is looked up once and cached in constructorRef.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateMetadataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateMetadataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_metadata")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "userMetadata")

    @Volatile
    private var constructorRef: Constructor<UpdateMetadataRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateMetadataRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateMetadataRequest {
        var userMetadata: Any? = null
        // All bits set means every defaulted parameter is still missing; reading a key clears its
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userMetadata = nullableAnyAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is kept
                    // instead of the default; -1 becomes -2.
                    mask0 = mask0 and (1.inv())
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return UpdateMetadataRequest(userMetadata)
        } else {
            // Key absent: mask0 stays -1, telling the synthetic constructor to default
            // userMetadata; the trailing null fills its marker parameter.
            val localConstructor: Constructor<UpdateMetadataRequest> = this.constructorRef ?:
                (UpdateMetadataRequest::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                })
            return localConstructor.newInstance(userMetadata, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMetadataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_metadata")
        nullableAnyAdapter.toJson(writer, value_.userMetadata)
        writer.endObject()
    }
}

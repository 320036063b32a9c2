/*
 * Converts ApiJWKResponse, whose single property propertyKeys travels under the JSON name "keys".
 * Its list adapter is built from a parameterized List of ApiJWKItem type, so Moshi decodes each
 * element with the adapter it has for ApiJWKItem. fromJson clears bit 0 of mask0 when "keys" is
 * read and then calls the primary constructor. If the name was absent, a cached reflected
 * constructor applies the default.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiJWKResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiJWKResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("keys")
    private val nullableListOfApiJWKItemAdapter: JsonAdapter<List<ApiJWKItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ApiJWKItem::class.java), emptySet(), "propertyKeys")

    @Volatile
    private var constructorRef: Constructor<ApiJWKResponse>? = null
    override fun toString(): String {
        // 36 is the length of "GeneratedJsonAdapter(ApiJWKResponse)": 21 + 14 + 1.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ApiJWKResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiJWKResponse {
        var propertyKeys: List<ApiJWKItem>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Any name other than "keys" yields -1, and that name is skipped together with its
            // whole value, however deeply nested.
            when (reader.selectName(options)) {
                0 -> {
                    propertyKeys = nullableListOfApiJWKItemAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            ApiJWKResponse(
                propertyKeys = propertyKeys
            )
        } else {
            // Missing properties: use the synthetic defaults constructor.
            val localConstructor: Constructor<ApiJWKResponse> =
                this.constructorRef
                    ?: ApiJWKResponse::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Reached only when "keys" was missing, so mask0 is -1 and the constructor substitutes
            // the default for propertyKeys; the final null fills the marker parameter.
            localConstructor.newInstance(
                propertyKeys,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiJWKResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        // A null list is passed on as null; whether the "keys" name is then kept depends on the
        // writer's serializeNulls setting.
        nullableListOfApiJWKItemAdapter.toJson(writer, value_.propertyKeys)
        writer.endObject()
    }
}

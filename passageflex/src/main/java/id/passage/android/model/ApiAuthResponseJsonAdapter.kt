/*
 * Converts ApiAuthResponse to and from JSON with one optional "auth_result" key. While reading, a
 * bit mask records whether that key appeared. If it did, the primary constructor is called. If
 * not, a constructor that takes the mask is found by reflection and cached in a volatile field, so
 * the declared default applies.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** JSON adapter for ApiAuthResponse */
class ApiAuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("auth_result")
    private val nullableApiAuthResultAdapter: JsonAdapter<ApiAuthResult?> =
        moshi.adapter(ApiAuthResult::class.java, emptySet(), "authResult")
    /**
     * Volatile so that a constructor cached by one thread is seen by later reads on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ApiAuthResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiAuthResponse)"

    override fun fromJson(reader: JsonReader): ApiAuthResponse {
        var authResult: ApiAuthResult? = null
        // All bits start set, which gives -1. Bit 0 still set means authResult was not read and
        // should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Clearing bit 0 turns -1 into -2. An explicit JSON null still clears it, so that
                // null is kept as read.
                0 -> { authResult = nullableApiAuthResultAdapter.fromJson(reader); mask0 = mask0 and 0xFFFFFFFE.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All fields present: no defaults needed, call the primary constructor directly
        if (mask0 == -2) return ApiAuthResponse(authResult)
        // Reached only when the key was absent and mask0 is still -1. The parameter types must
        // match Kotlin's synthetic defaults constructor: the field, an int mask and the marker.
        val constructor = constructorRef ?: ApiAuthResponse::class.java
            .getDeclaredConstructor(ApiAuthResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The set bit 0 tells the constructor to replace the passed authResult with its declared
        // default.
        return constructor.newInstance(authResult, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ApiAuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth_result")
        // The key is written on every call, even when authResult is null.
        nullableApiAuthResultAdapter.toJson(writer, value_.authResult)
        writer.endObject()
    }
}

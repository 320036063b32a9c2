/*
 * Converts ApigetAppResponse to and from a JSON object through Moshi. fromJson reads each key
 * once. It passes the app value to the nested IdentityApp adapter and notes in a bit mask that the
 * key was seen. The mask then chooses between the plain constructor and a cached defaults
 * constructor. toJson writes the app key back through the same nested adapter.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApigetAppResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApigetAppResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app")

    private val nullableIdentityAppAdapter: JsonAdapter<IdentityApp?> =
            moshi.adapter<IdentityApp?>(IdentityApp::class.java, emptySet(), "app")

    @Volatile
    private var constructorRef: Constructor<ApigetAppResponse>? = null

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("ApigetAppResponse").append(')')
            }

    override fun fromJson(reader: JsonReader): ApigetAppResponse {
        var app: IdentityApp? = null
        // All bits start set, and reading app clears bit 0. For the input {} the mask stays -1, so
        // app falls back to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    app = nullableIdentityAppAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return ApigetAppResponse(
                app = app
            )
        }
        // This path runs only when app was absent. The constructor is looked up once, cached in
        // constructorRef, and given the mask so that set bits take their declared defaults.
        val localConstructor: Constructor<ApigetAppResponse> = this.constructorRef ?: 
            ApigetAppResponse::class.java.getDeclaredConstructor(IdentityApp::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            app,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApigetAppResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app")
        this.nullableIdentityAppAdapter.toJson(writer, value_.app)
        writer.endObject()
    }
}

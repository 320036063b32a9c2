/*
 * Converts ApiMagicLinkResponse to and from JSON, handing the nested magic_link object to the
 * ApiMagicLink adapter obtained from Moshi. Unknown keys are skipped. A bit mask records whether
 * magic_link appeared, which decides between the direct constructor and a cached reflective one
 * that applies the default.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class ApiMagicLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMagicLinkResponse>() {
    private val options = JsonReader.Options.of("magic_link")
    private val nullableApiMagicLinkAdapter: JsonAdapter<ApiMagicLink?> = moshi.adapter(ApiMagicLink::class.java, emptySet(), "magicLink")
    /**
     * Filled on the first decode that lacks magic_link and reused afterwards; volatile so other
     * threads see the stored constructor.
     */
    @Volatile private var constructorRef: Constructor<ApiMagicLinkResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiMagicLinkResponse"})"

    override fun fromJson(reader: JsonReader): ApiMagicLinkResponse {
        var magicLink: ApiMagicLink? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { magicLink = nullableApiMagicLinkAdapter.fromJson(reader); mask0 = mask0 and (1.inv()) }
            }
        }
        reader.endObject()
        // When magic_link was absent the mask stays -1, and its set bit 0 tells the defaults
        // constructor to use the declared default null.
        if (mask0 == -2) return ApiMagicLinkResponse(magicLink)
        // Missing properties fall back to their defaults through the synthetic constructor
        val ctor = constructorRef ?: ApiMagicLinkResponse::class.java
            .getDeclaredConstructor(ApiMagicLink::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The trailing null fills the marker parameter that sets this constructor's signature
        // apart from the plain one.
        return ctor.newInstance(magicLink, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ApiMagicLinkResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("magic_link"); nullableApiMagicLinkAdapter.toJson(writer, value_.magicLink)
        writer.endObject()
    }
}

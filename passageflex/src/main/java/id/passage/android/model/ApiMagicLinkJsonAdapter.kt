/*
 * Converts ApiMagicLink to and from a JSON object, reading only the id key and skipping all
 * others. fromJson tracks which keys appeared in a bit mask. When every key was seen it uses the
 * plain constructor; otherwise it uses a reflective constructor that fills in defaults, and that
 * lookup is cached for reuse.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class ApiMagicLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMagicLink>() {
    private val options = JsonReader.Options.of("id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    @Volatile private var constructorRef: Constructor<ApiMagicLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiMagicLink"})"

    override fun fromJson(reader: JsonReader): ApiMagicLink {
        var id: String? = null
        // Every bit starts set; reading id clears bit 0, so -1 becomes -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1.inv()) }
            }
        }
        reader.endObject()
        // -2 means the id key was present, even if its value was JSON null.
        if (mask0 == -2) return ApiMagicLink(id)
        // Missing properties fall back to their defaults through the synthetic constructor
        val ctor = constructorRef ?: ApiMagicLink::class.java
            .getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return ctor.newInstance(id, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ApiMagicLink?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

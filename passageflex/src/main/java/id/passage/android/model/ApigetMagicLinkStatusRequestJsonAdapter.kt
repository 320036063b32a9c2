/*
 * Converts ApigetMagicLinkStatusRequest to and from a JSON object through Moshi. fromJson reads
 * the id value with the shared nullable String adapter and records in a bit mask whether id
 * appeared. It then builds the object directly or through a cached defaults constructor. toJson
 * always writes the id key and passes a null id to the String adapter.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApigetMagicLinkStatusRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApigetMagicLinkStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ApigetMagicLinkStatusRequest>? = null

    override fun toString(): String =
            buildString(50) {
                append("GeneratedJsonAdapter(").append("ApigetMagicLinkStatusRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): ApigetMagicLinkStatusRequest {
        var id: String? = null
        var mask0 = -1
        reader.beginObject()
        // Unknown keys are skipped along with their values. A repeated id overwrites the earlier
        // value and clears the same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, which means id was read, even if its value was
        // JSON null.
        if (mask0 == 0xfffffffe.toInt()) {
            return ApigetMagicLinkStatusRequest(
                id = id
            )
        }
        val localConstructor: Constructor<ApigetMagicLinkStatusRequest> = this.constructorRef ?: 
            ApigetMagicLinkStatusRequest::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApigetMagicLinkStatusRequest?) {
        // A null object is refused here, so callers that need null output must wrap the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}

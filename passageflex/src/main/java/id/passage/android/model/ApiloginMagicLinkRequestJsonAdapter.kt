/*
 * Converts ApiloginMagicLinkRequest to and from a JSON object through Moshi. All three properties
 * share one nullable String adapter. fromJson fills local variables by key index and clears one
 * mask bit for each key found, and the finished mask selects the plain constructor or a cached
 * defaults constructor. toJson writes identifier, language and magic_link_path in that order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiloginMagicLinkRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiloginMagicLinkRequest>() {
    /**
     * The order of these names fixes the selectName indexes 0, 1 and 2 used below, and so decides
     * which mask bit each key clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "language",
        "magic_link_path")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "identifier")

    @Volatile
    private var constructorRef: Constructor<ApiloginMagicLinkRequest>? = null

    override fun toString(): String =
            buildString(46) {
                append("GeneratedJsonAdapter(").append("ApiloginMagicLinkRequest").append(')')
            }

    override fun fromJson(reader: JsonReader): ApiloginMagicLinkRequest {
        var identifier: String? = null
        var language: String? = null
        var magicLinkPath: String? = null
        // Bits 0, 1 and 2 stand for identifier, language and magicLinkPath, and a bit left set
        // means that key was absent.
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
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    magicLinkPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, so every key was seen. With only
        // identifier present the mask is 0xfffffffe, and the code falls through to the defaults
        // constructor.
        if (mask0 == 0xfffffff8.toInt()) {
            return ApiloginMagicLinkRequest(
                identifier = identifier,
                language = language,
                magicLinkPath = magicLinkPath
            )
        }
        // The defaults constructor takes the three values, the mask and a null marker, and uses
        // the declared null default for each set bit.
        val localConstructor: Constructor<ApiloginMagicLinkRequest> = this.constructorRef ?: 
            ApiloginMagicLinkRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            identifier,
            language,
            magicLinkPath,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiloginMagicLinkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        this.nullableStringAdapter.toJson(writer, value_.identifier)
        writer.name("language")
        this.nullableStringAdapter.toJson(writer, value_.language)
        writer.name("magic_link_path")
        this.nullableStringAdapter.toJson(writer, value_.magicLinkPath)
        writer.endObject()
    }
}

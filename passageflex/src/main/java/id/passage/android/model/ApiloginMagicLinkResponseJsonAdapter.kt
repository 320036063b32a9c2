/*
 * Converts ApiloginMagicLinkResponse to and from a JSON object with the single key "magic_link".
 * The nested value goes through an ApiMagicLink adapter taken from the Moshi instance. fromJson
 * records in a bit mask whether the key appeared, and the mask picks either the plain constructor
 * or a defaults constructor. That defaults constructor is looked up by reflection once and then
 * reused. toJson writes the key every time.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiloginMagicLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiloginMagicLinkResponse>() {
    /**
     * Index 0 in this list is the branch in fromJson that fills magicLink, so reordering names
     * changes which branch runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("magic_link")

    private val nullableApiMagicLinkAdapter: JsonAdapter<ApiMagicLink?> =
        moshi.adapter(
            ApiMagicLink::class.java, emptySet(), "magicLink"
        )

    @Volatile
    private var constructorRef: Constructor<ApiloginMagicLinkResponse>? = null

    override fun toString(): String {
        // Capacity 47 is the exact output length: 21 prefix characters, 25 in the class name and
        // one closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ApiloginMagicLinkResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiloginMagicLinkResponse {
        var magicLink: ApiMagicLink? = null
        // All 32 bits start set. Reading "magic_link" clears bit 0 and gives -2, even when the
        // value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    magicLink = nullableApiMagicLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Every field present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == -2) {
            ApiloginMagicLinkResponse(
                magicLink
            )
        } else {
            val localConstructor: Constructor<ApiloginMagicLinkResponse> = constructorRef ?:
            ApiloginMagicLinkResponse::class.java.getDeclaredConstructor(
                ApiMagicLink::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The int argument tells the constructor which parameters to default. With bit 0 still
            // set (mask -1, key absent), magicLink takes its declared default. The trailing null
            // fills the marker parameter.
            localConstructor.newInstance(
                magicLink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiloginMagicLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("magic_link")
        nullableApiMagicLinkAdapter.toJson(writer, value_.magicLink)
        writer.endObject()
    }
}

/*
 * Reads and writes ApiactivateMagicLinkRequest as a JSON object with one "magic_link" key, and
 * hands the string value to a Moshi String adapter. fromJson records in a bit mask whether the key
 * appeared, then picks between the plain constructor and a reflectively loaded constructor that
 * applies defaults. toJson always writes the key back.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiactivateMagicLinkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiactivateMagicLinkRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("magic_link")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "magicLink")

    /**
     * Stored after the first reflective lookup so later reads reuse it instead of searching again.
     */
    @Volatile
    private var constructorRef: Constructor<ApiactivateMagicLinkRequest>? = null
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("ApiactivateMagicLinkRequest").append(')') }
    override fun fromJson(reader: JsonReader): ApiactivateMagicLinkRequest = reader.run {
        var magicLink: String? = null
        // Starts with every bit set. Clearing bit 0 records that magic_link was read, even when
        // its value is JSON null.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> { magicLink = nullableStringAdapter.fromJson(this); mask0 = mask0 and 0x1.inv() }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // If bit 0 is cleared, the key was present and the direct constructor is used. Otherwise
        // the synthetic constructor receives the mask and applies the declared default.
        if (mask0 == 0xfffffffe.toInt()) {
            ApiactivateMagicLinkRequest(magicLink)
        } else {
        val localConstructor: Constructor<ApiactivateMagicLinkRequest> = constructorRef ?:
            ApiactivateMagicLinkRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
        localConstructor.newInstance(magicLink, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiactivateMagicLinkRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("magic_link")
            nullableStringAdapter.toJson(this, value_.magicLink)
            endObject()
        }
    }
}

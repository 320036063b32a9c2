/*
 * Turns a JSON object into ApiJWKItem and back, using one nullable String adapter for all six
 * properties. fromJson matches each name to its index in options, stores the value in a local and
 * clears the matching bit of mask0, from bit 0 for alg to bit 5 for use. If all six were read, the
 * primary constructor is called. Otherwise a reflected constructor taking the mask is fetched once
 * and kept in constructorRef, and Kotlin fills the unread properties with their defaults. toJson
 * emits the six names in the same fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiJWKItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiJWKItem>() {
    /**
     * The position of each name sets the index selectName returns and must match the when branches
     * and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alg", "e", "kid", "kty", "n",
        "use")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "alg")

    /**
     * Threads that race may each look the constructor up before one stores it; volatile makes a
     * stored value visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ApiJWKItem>? = null
    override fun toString(): String {
        // 32 is the length of "GeneratedJsonAdapter(ApiJWKItem)": 21 + 10 + 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("ApiJWKItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiJWKItem {
        var alg: String? = null
        var e: String? = null
        var kid: String? = null
        var kty: String? = null
        var n: String? = null
        var use: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    alg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    e = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    kid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    kty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    n = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    use = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 all cleared, which happens only when every one of the six
        // names appeared.
        return if (mask0 == -64) {
            ApiJWKItem(
                alg = alg,
                e = e,
                kid = kid,
                kty = kty,
                n = n,
                use = use
            )
        } else {
            // Missing properties: use the synthetic defaults constructor.
            val localConstructor: Constructor<ApiJWKItem> =
                this.constructorRef
                    ?: ApiJWKItem::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: if only "alg" and "kid" were read, mask0 is -1 and not 1 and not 4, which
            // is -6, so the bits for e, kty, n and use stay set and those take defaults.
            localConstructor.newInstance(
                alg,
                e,
                kid,
                kty,
                n,
                use,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiJWKItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alg")
        nullableStringAdapter.toJson(writer, value_.alg)
        writer.name("e")
        nullableStringAdapter.toJson(writer, value_.e)
        writer.name("kid")
        nullableStringAdapter.toJson(writer, value_.kid)
        writer.name("kty")
        nullableStringAdapter.toJson(writer, value_.kty)
        writer.name("n")
        nullableStringAdapter.toJson(writer, value_.n)
        writer.name("use")
        nullableStringAdapter.toJson(writer, value_.use)
        writer.endObject()
    }
}

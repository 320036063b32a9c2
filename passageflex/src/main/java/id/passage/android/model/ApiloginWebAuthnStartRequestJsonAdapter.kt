/*
 * Reads and writes ApiloginWebAuthnStartRequest as a JSON object whose only known key is
 * "identifier", using Moshi's String adapter for the value. Parsing tracks in an int mask whether
 * the key was seen. If it was, the object is built directly. If not, a reflectively found defaults
 * constructor is used, cached in constructorRef. Serialization always emits the key.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiloginWebAuthnStartRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiloginWebAuthnStartRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identifier")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "identifier")

    @Volatile
    private var constructorRef: Constructor<ApiloginWebAuthnStartRequest>? = null

    override fun toString(): String {
        // Capacity 50 matches the output length: 21 prefix characters, 28 in the class name and
        // one closing parenthesis.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ApiloginWebAuthnStartRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiloginWebAuthnStartRequest {
        var identifier: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options without consuming them. The name and
            // then its value must both be skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Every field present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == -2) {
            ApiloginWebAuthnStartRequest(
                identifier
            )
        } else {
            // Parameter types must match the defaults constructor's signature exactly: the String
            // field, the int mask, then the marker type.
            val localConstructor: Constructor<ApiloginWebAuthnStartRequest> = constructorRef ?:
            ApiloginWebAuthnStartRequest::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                identifier,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiloginWebAuthnStartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}

/*
 * Reads and writes a ProtocolCredentialAssertionResponseResponse as a JSON object with four
 * optional string fields, all handled by one shared Moshi string adapter. fromJson records in a
 * bitmask which keys appeared, then calls either the plain constructor or a reflectively found
 * constructor that applies defaults for absent keys. toJson writes all four names in a fixed
 * order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolCredentialAssertionResponseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtocolCredentialAssertionResponseResponse>() {
    /**
     * Positions here match the when branches in fromJson, 0 for authenticatorData through 3 for
     * userHandle, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("authenticatorData", "clientDataJSON", "signature", "userHandle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authenticatorData")

    /**
     * Holds the constructor after the first lookup; Volatile lets other threads see it, and a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProtocolCredentialAssertionResponseResponse>? = null

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(")
        append("ProtocolCredentialAssertionResponseResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ProtocolCredentialAssertionResponseResponse {
        var authenticatorData: String? = null
        var clientDataJSON: String? = null
        var signature: String? = null
        var userHandle: String? = null

        // Starts with every bit set; reading a field clears its bit (bit 0 authenticatorData up to
        // bit 3 userHandle), and a JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authenticatorData = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientDataJSON = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    userHandle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // True only when every key appeared; JSON holding only signature leaves mask0 at
        // 0xfffffffb and takes the else branch.
        if (mask0 == 0xfffffff0.toInt()) {
            return ProtocolCredentialAssertionResponseResponse(
                authenticatorData = authenticatorData,
                clientDataJSON = clientDataJSON,
                signature = signature,
                userHandle = userHandle,
            )
        } else {
            // The trailing int is the mask, and each parameter whose bit is still set gets the
            // class's default instead of null.
            val localConstructor: Constructor<ProtocolCredentialAssertionResponseResponse> =
                this.constructorRef ?: ProtocolCredentialAssertionResponseResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                authenticatorData,
                clientDataJSON,
                signature,
                userHandle,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertionResponseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even for null values, which go to the nullable adapter rather than
        // being skipped here.
        writer.name("authenticatorData")
        nullableStringAdapter.toJson(writer, value_.authenticatorData)
        writer.name("clientDataJSON")
        nullableStringAdapter.toJson(writer, value_.clientDataJSON)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("userHandle")
        nullableStringAdapter.toJson(writer, value_.userHandle)
        writer.endObject()
    }
}

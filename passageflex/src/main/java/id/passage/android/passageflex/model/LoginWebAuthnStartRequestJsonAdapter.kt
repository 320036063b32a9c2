/*
 * Reads and writes LoginWebAuthnStartRequest as a JSON object whose only key is identifier, using
 * a nullable String adapter from Moshi. fromJson records in a bit mask whether identifier appeared
 * and calls the plain constructor if it did. Otherwise it uses a default-argument constructor that
 * is found by reflection and cached after first use. toJson always writes the identifier key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginWebAuthnStartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWebAuthnStartRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "identifier"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")

    @Volatile
    private var constructorRef: Constructor<LoginWebAuthnStartRequest>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
            .append("LoginWebAuthnStartRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWebAuthnStartRequest {
        var identifier: String? = null
        // Bit 0 stays set while identifier is unread, which tells the default constructor to use
        // the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values, and the loop keeps
                    // going.
                    reader.skipValue()
                }
                0 -> {
                    identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared (-2). It means identifier was present, even if its
        // value was null.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return LoginWebAuthnStartRequest(
                identifier = identifier
            )
        } else {
            // For an empty object {} the mask is still -1, so this path runs with identifier null
            // and bit 0 asking for the default, which is also null.
            val localConstructor = this.constructorRef ?:
                LoginWebAuthnStartRequest::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            val result = localConstructor.newInstance(
                identifier,
                mask0,
                null
            )

            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginWebAuthnStartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        // A null identifier is passed to the writer as null, and the writer's serializeNulls
        // setting decides whether the key appears.
        nullableStringAdapter.toJson(writer, value_.identifier)
        writer.endObject()
    }
}

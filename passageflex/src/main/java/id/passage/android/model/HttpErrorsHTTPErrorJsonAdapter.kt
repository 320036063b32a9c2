/*
 * Converts HttpErrorsHTTPError to and from JSON. fromJson records in a bitmask which of the three
 * keys appeared. When all three appear, it calls the constructor directly. Otherwise it calls the
 * synthetic defaults constructor through reflection, so absent fields take their declared
 * defaults. That constructor is looked up once and cached in a volatile field shared by later
 * calls. toJson writes all three keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HttpErrorsHTTPErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HttpErrorsHTTPError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "errors", "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "errors")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("HttpErrorsHTTPError").append(')') }

    public override fun fromJson(reader: JsonReader): HttpErrorsHTTPError {
        var error: String? = null
        var errors: Any? = null
        var status: String? = null
        // Starts with every bit set. Reading error clears bit 0, errors clears bit 1 and status
        // clears bit 2, so a bit still set marks a parameter that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked example: when all three keys are read, -1 with bits 0 to 2 cleared equals
        // 0xfffffff8. When status is absent, mask0 ends as 0xfffffffc and the reflective branch
        // runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HttpErrorsHTTPError(
                error = error,
                errors = errors,
                status = status
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<HttpErrorsHTTPError> = this.constructorRef
                ?: HttpErrorsHTTPError::class.java.getDeclaredConstructor(String::class.java,
                Any::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments match the looked-up signature: the three values, the mask telling
            // which defaults to apply, and null for the marker parameter.
            localConstructor.newInstance(
                error, errors, status, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: HttpErrorsHTTPError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("errors")
        nullableAnyAdapter.toJson(writer, value_.errors)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; two threads racing
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HttpErrorsHTTPError>? = null
}

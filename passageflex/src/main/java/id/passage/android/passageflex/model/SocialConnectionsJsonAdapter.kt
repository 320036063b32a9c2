/*
 * Converts SocialConnections to and from a JSON object with the keys apple, google and github,
 * each read and written through one shared untyped adapter. fromJson records in a bit mask which
 * keys appeared. If all three did, it calls the constructor directly; otherwise it calls a
 * reflective constructor that takes the mask and caches it in constructorRef. toJson always writes
 * all three keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialConnectionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialConnections>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "apple",
                "google",
                "github",
            )

    /**
     * A single Any? adapter serves all three keys, so their values are read and written in Moshi's
     * untyped form rather than as specific model types.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "apple",
        )

    @Volatile
    private var constructorRef: Constructor<SocialConnections>? = null

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("SocialConnections").append(')')
        }

    override fun fromJson(reader: JsonReader): SocialConnections {
        var apple: Any? = null
        var google: Any? = null
        var github: Any? = null

        // Starts with every bit set, and reading a key clears its bit (apple 0, google 1, github
        // 2). A repeated key overwrites its value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    apple = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    google = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    github = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -8 has bits 0 to 2 clear, so all three keys appeared. If only apple was read, mask0 is
        // -2 and control takes the reflective branch.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return SocialConnections(
                apple = apple,
                google = google,
                github = github,
            )
        } else {
            // This is Kotlin's default-argument constructor. Set mask bits make those parameters
            // take their declared defaults, and the trailing null fills the marker slot.
            val localConstructor: Constructor<SocialConnections> =
                this.constructorRef ?:
                    SocialConnections::class.java.getDeclaredConstructor(
                        Any::class.java,
                        Any::class.java,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                apple,
                google,
                github,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SocialConnections?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apple")
        nullableAnyAdapter.toJson(writer, value_.apple)

        writer.name("google")
        nullableAnyAdapter.toJson(writer, value_.google)

        writer.name("github")
        nullableAnyAdapter.toJson(writer, value_.github)

        writer.endObject()
    }
}

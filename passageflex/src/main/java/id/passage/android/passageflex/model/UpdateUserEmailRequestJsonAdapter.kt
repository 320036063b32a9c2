/*
 * Converts UpdateUserEmailRequest to and from JSON with keys new_email, language, magic_link_path
 * and redirect_url, skipping any other key. new_email is required: a JSON null raises
 * unexpectedNull and an absent key raises missingProperty. Reading each optional field clears a
 * bit in mask0, and that mask picks between the plain constructor and the synthetic defaults
 * constructor, which is reflected once and cached in constructorRef.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateUserEmailRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUserEmailRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("new_email", "language", "magic_link_path", "redirect_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newEmail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "language")

    /**
     * Volatile so a constructor found by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateUserEmailRequest>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateUserEmailRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateUserEmailRequest {
        var newEmail: String? = null
        var language: String? = null
        var magicLinkPath: String? = null
        var redirectUrl: String? = null
        // Bits 1, 2 and 3 track language, magicLinkPath and redirectUrl; bit 0 is never cleared
        // because newEmail has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    newEmail =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("newEmail", "new_email", reader)
                }
                1 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    magicLinkPath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    redirectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -15 means bits 1 to 3 are all cleared, so all three optional keys appeared and no
        // default is needed.
        if (mask0 == -15) {
            return newEmail?.let {
                UpdateUserEmailRequest(
                        newEmail = it,
                        language = language,
                        magicLinkPath = magicLinkPath,
                        redirectUrl = redirectUrl,
                    )
            }
                ?: throw Util.missingProperty("newEmail", "new_email", reader)
        } else {
            // Example: with only new_email and language present, mask0 is -1 with bit 1 cleared,
            // giving -3, so the synthetic constructor defaults magicLinkPath and redirectUrl.
            val localConstructor: Constructor<UpdateUserEmailRequest> = this.constructorRef
                ?: (
                    UpdateUserEmailRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorRef = it
                    }
                    )
            return localConstructor.newInstance(
                newEmail ?: throw Util.missingProperty("newEmail", "new_email", reader),
                language,
                magicLinkPath,
                redirectUrl,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always written; whether null values appear depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("new_email")
        stringAdapter.toJson(writer, value_.newEmail)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("magic_link_path")
        nullableStringAdapter.toJson(writer, value_.magicLinkPath)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }
}

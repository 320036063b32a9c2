/*
 * Converts between JSON and ApiCurrentUserResponse with Moshi, handling one "user" field whose
 * value goes through a ModelsCurrentUser adapter taken from the Moshi instance. fromJson records
 * in a bit mask whether "user" was read. If it was, the primary constructor is called. If not, a
 * reflected constructor that takes the mask is looked up once, kept in constructorRef and used so
 * the class default applies. toJson writes the "user" name followed by its value.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiCurrentUserResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiCurrentUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user")
    private val nullableModelsCurrentUserAdapter: JsonAdapter<ModelsCurrentUser?> =
        moshi.adapter(ModelsCurrentUser::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ApiCurrentUserResponse>? = null
    override fun toString(): String {
        // 44 is exactly the length of "GeneratedJsonAdapter(ApiCurrentUserResponse)": 21 + 22 + 1
        // characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("ApiCurrentUserResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiCurrentUserResponse {
        var user: ModelsCurrentUser? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "user" and -1 for any other name; a repeated "user"
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    user = nullableModelsCurrentUserAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with only bit 0 cleared, so "user" was read, even when its JSON value was null.
        return if (mask0 == -2) {
            ApiCurrentUserResponse(
                user = user
            )
        } else {
            // Missing properties: use the synthetic defaults constructor.
            val localConstructor: Constructor<ApiCurrentUserResponse> =
                this.constructorRef
                    ?: ApiCurrentUserResponse::class.java.getDeclaredConstructor(
                        ModelsCurrentUser::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Reached with mask0 still -1, so bit 0 tells the constructor to use the default for
            // user; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                user,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiCurrentUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableModelsCurrentUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}

/*
 * Maps ApiloginWebAuthnStartResponse to and from JSON with two keys, "handshake" and "user". Each
 * value is handled by a nested adapter fetched from Moshi at construction. fromJson collects both
 * values into locals and clears one mask bit per key seen. With both bits cleared it calls the
 * primary constructor; otherwise the cached defaults constructor lets missing keys take their
 * declared defaults. toJson rejects a null value and writes both keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiloginWebAuthnStartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiloginWebAuthnStartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "handshake", "user"
    )

    private val nullableApiCredentialAssertionChallengeAdapter: JsonAdapter<ApiCredentialAssertionChallenge?> =
        moshi.adapter(
            ApiCredentialAssertionChallenge::class.java, emptySet(), "handshake"
        )

    private val nullableModelsUserAdapter: JsonAdapter<ModelsUser?> =
        moshi.adapter(
            ModelsUser::class.java, emptySet(), "user"
        )

    @Volatile
    private var constructorRef: Constructor<ApiloginWebAuthnStartResponse>? = null

    override fun toString(): String {
        // 51 = 21 prefix characters + 29 in the class name + 1 closing parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("ApiloginWebAuthnStartResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiloginWebAuthnStartResponse {
        var handshake: ApiCredentialAssertionChallenge? = null
        var user: ModelsUser? = null
        // Bit 0 tracks "handshake" and bit 1 tracks "user". Seeing both keys gives -4. Seeing only
        // "user" leaves -3, which routes to the defaults constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a later occurrence overwrites the earlier value and
            // clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    handshake = nullableApiCredentialAssertionChallengeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    user = nullableModelsUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Every field present: use the primary constructor, otherwise the defaults constructor
        return if (mask0 == -4) {
            ApiloginWebAuthnStartResponse(
                handshake,
                user
            )
        } else {
            // Argument order in the lookup and in newInstance must follow the constructor
            // declaration: handshake, user, mask, marker.
            val localConstructor: Constructor<ApiloginWebAuthnStartResponse> = constructorRef ?:
            ApiloginWebAuthnStartResponse::class.java.getDeclaredConstructor(
                ApiCredentialAssertionChallenge::class.java, ModelsUser::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                handshake,
                user,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiloginWebAuthnStartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handshake")
        nullableApiCredentialAssertionChallengeAdapter.toJson(writer, value_.handshake)
        // When user is null, whether the "user" key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("user")
        nullableModelsUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}

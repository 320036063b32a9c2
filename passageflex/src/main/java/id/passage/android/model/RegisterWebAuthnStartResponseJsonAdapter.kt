/*
 * Converts RegisterWebAuthnStartResponse to and from a JSON object with the keys handshake and
 * user. fromJson keeps a bit mask that records whether user appeared in the input. If user
 * appeared, fromJson calls the data class constructor directly. If not, it calls the Kotlin
 * default-arguments constructor through reflection, so the declared default applies. That
 * constructor is looked up the first time it is needed and cached in constructorRef.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegisterWebAuthnStartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterWebAuthnStartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("handshake", "user")

    private val credentialCreationChallengeAdapter: JsonAdapter<CredentialCreationChallenge> =
            moshi.adapter(CredentialCreationChallenge::class.java, emptySet(), "handshake")

    private val nullableModelsUser1Adapter: JsonAdapter<ModelsUser1> =
            moshi.adapter(ModelsUser1::class.java, emptySet(), "user")

    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("RegisterWebAuthnStartResponse").append(')') }

    /**
     * Volatile makes the cached constructor visible across threads. If two threads race, both may
     * do the lookup, and the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterWebAuthnStartResponse>? = null

    public override fun fromJson(reader: JsonReader): RegisterWebAuthnStartResponse {
        var handshake: CredentialCreationChallenge? = null
        var user: ModelsUser1? = null
        // Bit 1 stands for the user parameter. All bits start set, which means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> handshake = credentialCreationChallengeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("handshake", "handshake", reader)
                1 -> {
                    user = nullableModelsUser1Adapter.fromJson(reader)
                    // Clears bit 1: -1 and 0xfffffffd gives 0xfffffffd. Because of this, an
                    // explicit JSON null for user still counts as present and stays null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when the user key appeared, because no branch ever
        // clears any other bit.
        if (mask0 == 0xfffffffd.toInt()) {
            return RegisterWebAuthnStartResponse(
                handshake = handshake ?: throw Util.missingProperty("handshake", "handshake",
                        reader),
                user = user
            )
        } else {
            val localConstructor: Constructor<RegisterWebAuthnStartResponse> =
                this.constructorRef ?:
                    RegisterWebAuthnStartResponse::class.java.getDeclaredConstructor(CredentialCreationChallenge::class.java,
                    ModelsUser1::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the reflected signature: handshake, then user, then the mask
            // with bit 1 still set so user takes its default, then null for the marker parameter.
            return localConstructor.newInstance(
                handshake ?: throw Util.missingProperty("handshake", "handshake", reader),
                user,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RegisterWebAuthnStartResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handshake")
        credentialCreationChallengeAdapter.toJson(writer, value_.handshake)
        writer.name("user")
        nullableModelsUser1Adapter.toJson(writer, value_.user)
        writer.endObject()
    }
}

/*
 * Moshi adapter that turns a JSON object with optional "handshake" and "user" keys into
 * ApiaddDeviceStartResponse and back. Each value goes to the nested adapter for its type. Reading
 * follows the input's key order, while writing uses a fixed order. A two-bit presence mask built
 * during reading decides which constructor builds the result.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiaddDeviceStartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiaddDeviceStartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("handshake", "user")
    private val nullableApiCredentialCreationChallengeAdapter: JsonAdapter<ApiCredentialCreationChallenge?> = moshi.adapter(ApiCredentialCreationChallenge::class.java, emptySet(), "handshake")
    /**
     * Obtained from the supplied Moshi instance, so how ModelsUser is parsed depends on the
     * adapters registered there.
     */
    private val nullableModelsUserAdapter: JsonAdapter<ModelsUser?> = moshi.adapter(ModelsUser::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<ApiaddDeviceStartResponse>? = null
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("ApiaddDeviceStartResponse").append(')') }
    override fun fromJson(reader: JsonReader): ApiaddDeviceStartResponse = reader.run {
        var handshake: ApiCredentialCreationChallenge? = null
        var user: ModelsUser? = null
        // Bit 0 is cleared when handshake is read, and bit 1 when user is read.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> { handshake = nullableApiCredentialCreationChallengeAdapter.fromJson(this); mask0 = mask0 and 0x1.inv() }
                1 -> { user = nullableModelsUserAdapter.fromJson(this); mask0 = mask0 and 0x2.inv() }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // For example, JSON holding only "user" leaves bit 0 set and gives mask 0xfffffffe, so the
        // reflective path supplies null for handshake.
        if (mask0 == 0xfffffffc.toInt()) {
            ApiaddDeviceStartResponse(handshake, user)
        } else {
        // The reflective constructor takes both values, the mask and a marker argument. It is
        // stored in constructorRef so later calls skip the lookup.
        val localConstructor: Constructor<ApiaddDeviceStartResponse> = constructorRef ?:
            ApiaddDeviceStartResponse::class.java.getDeclaredConstructor(ApiCredentialCreationChallenge::class.java, id.passage.android.model.ModelsUser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
        localConstructor.newInstance(handshake, user, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiaddDeviceStartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the nested adapters rather than skipped here. Whether they
        // appear in the output depends on the writer's null setting.
        writer.run {
            beginObject()
            name("handshake")
            nullableApiCredentialCreationChallengeAdapter.toJson(this, value_.handshake)
            name("user")
            nullableModelsUserAdapter.toJson(this, value_.user)
            endObject()
        }
    }
}

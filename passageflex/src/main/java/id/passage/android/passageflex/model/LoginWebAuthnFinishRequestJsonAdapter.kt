/*
 * Reads and writes LoginWebAuthnFinishRequest as a JSON object with the keys handshake_id,
 * handshake_response and user_id. Each value goes through an adapter obtained from the Moshi
 * instance at construction. fromJson gathers the fields into locals and tracks in a bit mask
 * whether user_id appeared. It then builds the object either directly or through the class's
 * default-argument constructor, which is looked up by reflection once and cached. toJson writes
 * all three keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginWebAuthnFinishRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginWebAuthnFinishRequest>() {

    /**
     * The order of the keys sets the indices that selectName returns: 0 for handshake_id, 1 for
     * handshake_response, 2 for user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "handshake_id",
        "handshake_response",
        "user_id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "handshakeId")
    private val credentialAssertionResponseAdapter: JsonAdapter<CredentialAssertionResponse> = moshi.adapter(CredentialAssertionResponse::class.java, emptySet(), "handshakeResponse")
    /**
     * Unlike the two handshake fields, a null from this adapter is stored as it is rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Caches the default-argument constructor. The volatile write makes it visible to other
     * threads, and a race only means two threads may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<LoginWebAuthnFinishRequest>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
            .append("LoginWebAuthnFinishRequest")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): LoginWebAuthnFinishRequest {
        var handshakeId: String? = null
        var handshakeResponse: CredentialAssertionResponse? = null
        var userId: String? = null
        // Every bit starts set, which means "use the default". Reading a key clears its bit, and
        // only bit 2 (user_id) has a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are discarded along with their values, so extra fields
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit null throws instead
                // of falling back to anything.
                0 -> handshakeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("handshakeId", "handshake_id", reader)
                1 -> handshakeResponse = credentialAssertionResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as supplied.
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with bit 2 cleared (-5). It means user_id was read, so every argument
        // is known and the ordinary constructor is called.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return LoginWebAuthnFinishRequest(
                handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id", reader),
                handshakeResponse = handshakeResponse ?: throw Util.missingProperty("handshakeResponse", "handshake_response", reader),
                userId = userId
            )
        } else {
            // Here user_id was absent. The synthetic constructor takes the arguments plus the mask
            // and a marker, and for each set bit it substitutes the declared default, which is
            // null for userId.
            val localConstructor = this.constructorRef ?:
                LoginWebAuthnFinishRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    CredentialAssertionResponse::class.java,
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The required fields are still checked on this path, and a missing one throws
            // missingProperty before the constructor runs.
            val result = localConstructor.newInstance(
                handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id", reader),
                handshakeResponse ?: throw Util.missingProperty("handshakeResponse", "handshake_response", reader),
                userId,
                mask0,
                null
            )

            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginWebAuthnFinishRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handshake_id")
        stringAdapter.toJson(writer, value_.handshakeId)
        writer.name("handshake_response")
        credentialAssertionResponseAdapter.toJson(writer, value_.handshakeResponse)
        // user_id is written even when it is null, and the writer's serializeNulls setting decides
        // whether that null appears in the output.
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}

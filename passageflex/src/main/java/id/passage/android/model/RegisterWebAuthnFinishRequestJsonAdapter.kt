/*
 * Converts RegisterWebAuthnFinishRequest to and from a JSON object with the keys handshake_id,
 * handshake_response and user_id. fromJson reads the object once. It matches each key against the
 * options table and hands the value to a nested adapter. It builds the request only after all
 * three keys have been seen. toJson writes the same three keys back in a fixed order. The nested
 * adapters are fetched from the Moshi instance once, in the constructor, and reused for every
 * call.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegisterWebAuthnFinishRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterWebAuthnFinishRequest>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handshake_id",
            "handshake_response", "user_id")

    /**
     * The same string adapter reads and writes both handshake_id and user_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "handshakeId")

    private val protocolCredentialCreationResponse1Adapter:
            JsonAdapter<ProtocolCredentialCreationResponse1> =
            moshi.adapter(ProtocolCredentialCreationResponse1::class.java, emptySet(),
            "handshakeResponse")

    /**
     * The capacity of 51 is the exact length: 21 characters of prefix, 29 of class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("RegisterWebAuthnFinishRequest").append(')') }

    public override fun fromJson(reader: JsonReader): RegisterWebAuthnFinishRequest {
        var handshakeId: String? = null
        var handshakeResponse: ProtocolCredentialCreationResponse1? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only caught
                // after endObject, when the constructor arguments are checked.
                0 -> handshakeId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("handshakeId", "handshake_id", reader)
                1 -> handshakeResponse =
                        protocolCredentialCreationResponse1Adapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
                2 -> userId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegisterWebAuthnFinishRequest(
            handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id",
                    reader),
            handshakeResponse = handshakeResponse ?: throw
                    Util.missingProperty("handshakeResponse", "handshake_response", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RegisterWebAuthnFinishRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handshake_id")
        stringAdapter.toJson(writer, value_.handshakeId)
        writer.name("handshake_response")
        protocolCredentialCreationResponse1Adapter.toJson(writer, value_.handshakeResponse)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}

/*
 * Converts MagicLinkNewDeviceWebAuthnFinishRequest to and from JSON with Moshi. fromJson reads
 * keys in any order into nullable locals, matching them by their position in options, and builds
 * the request once the object closes. toJson writes the five keys in a fixed order. Both use field
 * adapters created once in the constructor.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagicLinkNewDeviceWebAuthnFinishRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagicLinkNewDeviceWebAuthnFinishRequest>() {
    /**
     * fromJson's branches match on these indexes, from 0 for handshake_id to 4 for device_name, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "handshake_id",
        "handshake_response",
        "magic_link",
        "user_id",
        "device_name"
    )
    /**
     * One adapter serves all three required string fields; fromJson turns a JSON null read through
     * it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "handshakeId")
    private val protocolCredentialCreationResponse1Adapter: JsonAdapter<ProtocolCredentialCreationResponse1> =
        moshi.adapter(ProtocolCredentialCreationResponse1::class.java, emptySet(), "handshakeResponse")
    /**
     * A separate adapter for the same String type, so that only device_name may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deviceName")

    override fun toString(): String = "GeneratedJsonAdapter(MagicLinkNewDeviceWebAuthnFinishRequest)"

    override fun fromJson(reader: JsonReader): MagicLinkNewDeviceWebAuthnFinishRequest {
        // Each local starts null so a key missing from the input shows up after the loop; a
        // repeated key overwrites the earlier value.
        var handshakeId: String? = null
        var handshakeResponse: ProtocolCredentialCreationResponse1? = null
        var magicLink: String? = null
        var userId: String? = null
        var deviceName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> handshakeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("handshakeId", "handshake_id", reader)
                1 -> handshakeResponse = protocolCredentialCreationResponse1Adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("handshakeResponse", "handshake_response", reader)
                2 -> magicLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("magicLink", "magic_link", reader)
                3 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // There is no null check here, so a JSON null and a missing device_name both leave
                // deviceName null.
                4 -> deviceName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys such as "extra":1 are skipped along with their whole value, and
                    // parsing goes on at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen throws here. For example, input with only
        // handshake_id fails on handshake_response first.
        return MagicLinkNewDeviceWebAuthnFinishRequest(
            handshakeId = handshakeId ?: throw Util.missingProperty("handshakeId", "handshake_id", reader),
            handshakeResponse = handshakeResponse ?: throw Util.missingProperty("handshakeResponse", "handshake_response", reader),
            magicLink = magicLink ?: throw Util.missingProperty("magicLink", "magic_link", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            deviceName = deviceName
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagicLinkNewDeviceWebAuthnFinishRequest?) {
        // A null value is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("handshake_id")
        stringAdapter.toJson(writer, value_.handshakeId)
        writer.name("handshake_response")
        protocolCredentialCreationResponse1Adapter.toJson(writer, value_.handshakeResponse)
        writer.name("magic_link")
        stringAdapter.toJson(writer, value_.magicLink)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        // The device_name name is given to the writer even when its value is null.
        writer.name("device_name")
        nullableStringAdapter.toJson(writer, value_.deviceName)
        writer.endObject()
    }
}

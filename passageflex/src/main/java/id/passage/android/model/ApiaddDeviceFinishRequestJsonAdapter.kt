/*
 * Moshi adapter that maps ApiaddDeviceFinishRequest to a JSON object with handshake_id,
 * handshake_response and user_id. fromJson walks the object once and sends each key, by its index
 * in options, to the matching nested adapter. It clears one mask bit per key read and skips
 * unknown keys. The final mask decides whether the data class constructor is called directly or
 * the cached reflective constructor fills in defaults. toJson writes the three keys in a fixed
 * order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiaddDeviceFinishRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApiaddDeviceFinishRequest>() {
    /**
     * The indices here must stay aligned with the when branches in fromJson: 0 is handshake_id, 1
     * is handshake_response and 2 is user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("handshake_id", "handshake_response", "user_id")
    /**
     * Shared by both string fields, handshake_id and user_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "handshakeId")
    private val nullableProtocolCredentialCreationResponseAdapter: JsonAdapter<ProtocolCredentialCreationResponse?> = moshi.adapter(ProtocolCredentialCreationResponse::class.java, emptySet(), "handshakeResponse")

    @Volatile
    private var constructorRef: Constructor<ApiaddDeviceFinishRequest>? = null
    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("ApiaddDeviceFinishRequest").append(')') }
    override fun fromJson(reader: JsonReader): ApiaddDeviceFinishRequest = reader.run {
        var handshakeId: String? = null
        var handshakeResponse: ProtocolCredentialCreationResponse? = null
        var userId: String? = null
        // Bits 0, 1 and 2 track handshakeId, handshakeResponse and userId. A bit that is still set
        // means that key was absent.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> { handshakeId = nullableStringAdapter.fromJson(this); mask0 = mask0 and 0x1.inv() }
                1 -> { handshakeResponse = nullableProtocolCredentialCreationResponseAdapter.fromJson(this); mask0 = mask0 and 0x2.inv() }
                2 -> { userId = nullableStringAdapter.fromJson(this); mask0 = mask0 and 0x4.inv() }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0xfffffff8 has the low three bits clear, meaning all three keys appeared. For example,
        // input with only user_id gives mask 0xfffffffb, so the reflective path runs and
        // handshakeId and handshakeResponse take their null defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            ApiaddDeviceFinishRequest(handshakeId, handshakeResponse, userId)
        } else {
        val localConstructor: Constructor<ApiaddDeviceFinishRequest> = constructorRef ?:
            ApiaddDeviceFinishRequest::class.java.getDeclaredConstructor(String::class.java, id.passage.android.model.ProtocolCredentialCreationResponse::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
        localConstructor.newInstance(handshakeId, handshakeResponse, userId, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiaddDeviceFinishRequest?) {
        // Fails fast on null. Callers must wrap the adapter with nullSafe to accept null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("handshake_id")
            nullableStringAdapter.toJson(this, value_.handshakeId)
            name("handshake_response")
            nullableProtocolCredentialCreationResponseAdapter.toJson(this, value_.handshakeResponse)
            name("user_id")
            nullableStringAdapter.toJson(this, value_.userId)
            endObject()
        }
    }
}

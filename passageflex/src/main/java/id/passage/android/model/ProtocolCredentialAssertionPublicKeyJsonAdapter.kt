/*
 * Reads and writes ProtocolCredentialAssertionPublicKey as JSON through Moshi, and hands each
 * allowCredentials element to the element adapter that Moshi resolves for the inner credential
 * type. fromJson collects six keys into nullable locals, skips unknown keys, and constructs the
 * model once the object is closed. challenge, rpId, timeout and userVerification must be present
 * and non-null. allowCredentials and extensions may be absent or null, and in that case they stay
 * null. toJson emits all six names in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProtocolCredentialAssertionPublicKeyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProtocolCredentialAssertionPublicKey>() {

    /**
     * The position of each name is the index matched by the when branches in fromJson, so "rpId"
     * is 3 and "timeout" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allowCredentials",
        "challenge",
        "extensions",
        "rpId",
        "timeout",
        "userVerification")

    /**
     * Moshi resolves element decoding for
     * ProtocolCredentialAssertionPublicKeyAllowCredentialsInner, so each list item follows that
     * type's adapter rules, including its required id, transports and type.
     */
    private val nullableListOfProtocolCredentialAssertionPublicKeyAllowCredentialsInnerAdapter: JsonAdapter<List<ProtocolCredentialAssertionPublicKeyAllowCredentialsInner>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProtocolCredentialAssertionPublicKeyAllowCredentialsInner::class.java), emptySet(),
            "allowCredentials")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "challenge")

    /**
     * extensions has no fixed shape, so the Any adapter accepts whatever JSON value is present in
     * Moshi's generic form, and null passes through unchanged.
     */
    private val nullableAnyAdapter: JsonAdapter<kotlin.Any?> = moshi.adapter(Any::class.java,
        emptySet(), "extensions")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(Int::class.java,
        emptySet(), "timeout")

    /**
     * 58 is the 21-character prefix, plus the 36-character class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertionPublicKey").append(')')
    }

    override fun fromJson(reader: JsonReader): ProtocolCredentialAssertionPublicKey {
        var allowCredentials: List<ProtocolCredentialAssertionPublicKeyAllowCredentialsInner>? = null
        var challenge: String? = null
        var extensions: kotlin.Any? = null
        var rpId: String? = null
        var timeout: kotlin.Int? = null
        var userVerification: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: an explicit null and a missing key both leave
                // allowCredentials null.
                0 ->
                    allowCredentials = nullableListOfProtocolCredentialAssertionPublicKeyAllowCredentialsInnerAdapter.fromJson(reader)
                1 ->
                    challenge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challenge", "challenge", reader)
                2 ->
                    extensions = nullableAnyAdapter.fromJson(reader)
                3 ->
                    rpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rpId", "rpId", reader)
                // A JSON null for timeout throws immediately, while non-null values are converted
                // by Moshi's Int adapter.
                4 ->
                    timeout = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout", "timeout", reader)
                5 ->
                    userVerification = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userVerification", "userVerification", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with challenge, rpId and userVerification but no timeout parses
        // without error up to this point, and then throws missingProperty for timeout.
        return ProtocolCredentialAssertionPublicKey(
                allowCredentials = allowCredentials,
                challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
                extensions = extensions,
                rpId = rpId ?: throw Util.missingProperty("rpId", "rpId", reader),
                timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader),
                userVerification = userVerification ?: throw Util.missingProperty("userVerification", "userVerification", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertionPublicKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // When allowCredentials or extensions is null, whether the name and the null value appear
        // in the output depends on the writer's serializeNulls setting.
        writer.name("allowCredentials")
        nullableListOfProtocolCredentialAssertionPublicKeyAllowCredentialsInnerAdapter.toJson(writer, value_.allowCredentials)
        writer.name("challenge")
        stringAdapter.toJson(writer, value_.challenge)
        writer.name("extensions")
        nullableAnyAdapter.toJson(writer, value_.extensions)
        writer.name("rpId")
        stringAdapter.toJson(writer, value_.rpId)
        writer.name("timeout")
        intAdapter.toJson(writer, value_.timeout)
        writer.name("userVerification")
        stringAdapter.toJson(writer, value_.userVerification)
        writer.endObject()
    }
}

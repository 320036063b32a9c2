/*
 * Converts a User to and from a JSON object with snake_case keys through Moshi. Each property goes
 * through one of the per-type adapters, which are built once in the constructor and shared across
 * calls. fromJson accepts keys in any order and collects them into nullable locals. It then builds
 * the User and throws if a required key is missing. user_metadata is the only key that may be
 * absent or null. toJson writes all nine keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The index of each name here is the value selectName returns, and it matches branches 0 to 8
     * in fromJson, so adding or reordering names means changing those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "email_verified", "id", "phone", "phone_verified", "status",
        "user_metadata", "webauthn", "webauthn_types"
    )

    /**
     * A single string adapter serves email, id and phone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )
    /**
     * Uses the primitive boolean type and serves email_verified, phone_verified and webauthn.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "emailVerified"
    )
    private val userStatusAdapter: JsonAdapter<UserStatus> = moshi.adapter(
        UserStatus::class.java, emptySet(), "status"
    )
    /**
     * Typed as nullable, so user_metadata may carry JSON null or any JSON value without raising an
     * error.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
        Any::class.java, emptySet(), "userMetadata"
    )
    private val listOfWebAuthnTypeAdapter: JsonAdapter<List<WebAuthnType>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WebAuthnType::class.java),
        emptySet(), "webauthnTypes"
    )

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * Reads one JSON object and returns a User built from it, or throws if a required key is
     * absent or an explicit null appears where null is not allowed.
     */
    override fun fromJson(reader: JsonReader): User {
        var email: String? = null
        var emailVerified: Boolean? = null
        var id: String? = null
        var phone: String? = null
        var phoneVerified: Boolean? = null
        var status: UserStatus? = null
        var userMetadata: Any? = null
        var webauthn: Boolean? = null
        var webauthnTypes: List<WebAuthnType>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the value read earlier, so the last one wins;
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, while an absent key is
                // only caught after the loop, with missingProperty.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> emailVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailVerified", "email_verified", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                4 -> phoneVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneVerified", "phone_verified", reader)
                5 -> status = userStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                6 -> userMetadata = nullableAnyAdapter.fromJson(reader)
                7 -> webauthn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webauthn", "webauthn", reader)
                8 -> webauthnTypes = listOfWebAuthnTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webauthnTypes", "webauthn_types", reader)
                -1 -> {
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with every key except "phone" reaches this point and fails on the
        // phone argument.
        return User(
            email ?: throw Util.missingProperty("email", "email", reader),
            emailVerified ?: throw Util.missingProperty("emailVerified", "email_verified", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            phone ?: throw Util.missingProperty("phone", "phone", reader),
            phoneVerified ?: throw Util.missingProperty("phoneVerified", "phone_verified", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            userMetadata,
            webauthn ?: throw Util.missingProperty("webauthn", "webauthn", reader),
            webauthnTypes ?: throw Util.missingProperty("webauthnTypes", "webauthn_types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value_.email)
        writer.name("email_verified"); booleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("phone"); stringAdapter.toJson(writer, value_.phone)
        writer.name("phone_verified"); booleanAdapter.toJson(writer, value_.phoneVerified)
        writer.name("status"); userStatusAdapter.toJson(writer, value_.status)
        // This key is written even when userMetadata is null, since the nullable adapter passes
        // the null on instead of throwing.
        writer.name("user_metadata"); nullableAnyAdapter.toJson(writer, value_.userMetadata)
        writer.name("webauthn"); booleanAdapter.toJson(writer, value_.webauthn)
        writer.name("webauthn_types"); listOfWebAuthnTypeAdapter.toJson(writer, value_.webauthnTypes)
        writer.endObject()
    }
}

/*
 * Converts Credential objects to and from a JSON object whose keys are the snake_case forms of its
 * ten properties. fromJson reads each known key into a nullable local, rejects a null result at
 * once and skips unknown keys. It builds a Credential only if every key was present. toJson writes
 * all ten keys in the same order that options lists them.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [Credential].
 */
internal class CredentialJsonAdapter(moshi: Moshi) : JsonAdapter<Credential>() {
    /**
     * selectName returns the index of a matched key in this list, from 0 for created_at up to 9
     * for icons, and the when-branches in fromJson depend on these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "cred_id",
        "friendly_name",
        "id",
        "last_login_at",
        "type",
        "updated_at",
        "usage_count",
        "user_id",
        "icons",
    )

    /**
     * This one adapter serves all seven String properties: createdAt, credId, friendlyName, id,
     * lastLoginAt, updatedAt and userId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "createdAt",
    )

    private val webAuthnTypeAdapter: JsonAdapter<WebAuthnType> = moshi.adapter(
        WebAuthnType::class.java,
        emptySet(),
        "type",
    )

    /**
     * Int::class.javaPrimitiveType is non-null for Int, so the !! cannot throw, and usageCount is
     * read and written as a primitive int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "usageCount",
    )

    private val webAuthnIconsAdapter: JsonAdapter<WebAuthnIcons> = moshi.adapter(
        WebAuthnIcons::class.java,
        emptySet(),
        "icons",
    )

    /**
     * The capacity argument only presizes the builder; the resulting text is
     * GeneratedJsonAdapter(Credential).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Credential").append(')')
    }

    override fun fromJson(reader: JsonReader): Credential {
        var createdAt: String? = null
        var credId: String? = null
        var friendlyName: String? = null
        var id: String? = null
        var lastLoginAt: String? = null
        var type: WebAuthnType? = null
        var updatedAt: String? = null
        var usageCount: Int? = null
        var userId: String? = null
        var icons: WebAuthnIcons? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws as soon as its adapter returns null for a key that is
                // present, naming both the Kotlin property and the JSON key. A repeated key
                // overwrites the earlier value.
                0 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> credId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("credId", "cred_id", reader)
                2 -> friendlyName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("friendlyName", "friendly_name", reader)
                3 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> lastLoginAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastLoginAt", "last_login_at", reader)
                5 -> type = webAuthnTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                6 -> updatedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                7 -> usageCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usageCount", "usage_count", reader)
                8 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                9 -> icons = webAuthnIconsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icons", "icons", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the key and its whole value, including any nested object or array, are
                    // consumed, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in parameter order, so when several keys are missing, the first
        // in this list is the one reported. For example, an object lacking both id and type fails
        // with missingProperty for id.
        return Credential(
            createdAt = createdAt
                ?: throw Util.missingProperty("createdAt", "created_at", reader),
            credId = credId ?: throw Util.missingProperty("credId", "cred_id", reader),
            friendlyName = friendlyName
                ?: throw Util.missingProperty("friendlyName", "friendly_name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lastLoginAt = lastLoginAt
                ?: throw Util.missingProperty("lastLoginAt", "last_login_at", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt = updatedAt
                ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            usageCount = usageCount
                ?: throw Util.missingProperty("usageCount", "usage_count", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            icons = icons ?: throw Util.missingProperty("icons", "icons", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Credential?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is non-null, so all ten keys are always written, using the same
        // snake_case names that fromJson matches, which lets this adapter read its own output
        // back.
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("cred_id")
        stringAdapter.toJson(writer, value_.credId)
        writer.name("friendly_name")
        stringAdapter.toJson(writer, value_.friendlyName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("last_login_at")
        stringAdapter.toJson(writer, value_.lastLoginAt)
        writer.name("type")
        webAuthnTypeAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.name("usage_count")
        intAdapter.toJson(writer, value_.usageCount)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("icons")
        webAuthnIconsAdapter.toJson(writer, value_.icons)
        writer.endObject()
    }
}

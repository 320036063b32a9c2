/*
 * Maps GithubSocialConnection to and from a four-key JSON object, sharing one String adapter for
 * both identifier fields and one OffsetDateTime adapter for both timestamps. fromJson collects
 * each field into a nullable local while scanning keys in any order. It builds the object only
 * after endObject, so every key must appear. toJson writes the keys in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class GithubSocialConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<GithubSocialConnection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("provider_id", "created_at",
            "last_login_at", "provider_identifier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "providerId")

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi given to the constructor
     * must already have one registered for OffsetDateTime, or this lookup throws.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    /**
     * 44 = 21 prefix characters + 22 for the type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("GithubSocialConnection").append(')')
        }

    override fun fromJson(reader: JsonReader): GithubSocialConnection {
        var providerId: String? = null
        var createdAt: OffsetDateTime? = null
        var lastLoginAt: OffsetDateTime? = null
        var providerIdentifier: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The option index follows the Options.of order: 0 is provider_id, 1 is created_at, 2
            // is last_login_at and 3 is provider_identifier. Reordering that list without the
            // branches would store values into the wrong fields.
            when (reader.selectName(options)) {
                0 -> providerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("providerId", "provider_id", reader)
                1 -> createdAt = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                2 -> lastLoginAt = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastLoginAt", "last_login_at", reader)
                3 -> providerIdentifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("providerIdentifier", "provider_identifier",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so a body lacking both created_at and
        // last_login_at fails naming createdAt first.
        return GithubSocialConnection(
            providerId = providerId ?: throw Util.missingProperty("providerId", "provider_id",
                    reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            lastLoginAt = lastLoginAt ?: throw Util.missingProperty("lastLoginAt", "last_login_at",
                    reader),
            providerIdentifier = providerIdentifier ?: throw
                    Util.missingProperty("providerIdentifier", "provider_identifier", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GithubSocialConnection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("provider_id")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("created_at")
        offsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("last_login_at")
        offsetDateTimeAdapter.toJson(writer, value_.lastLoginAt)
        writer.name("provider_identifier")
        stringAdapter.toJson(writer, value_.providerIdentifier)
        writer.endObject()
    }
}

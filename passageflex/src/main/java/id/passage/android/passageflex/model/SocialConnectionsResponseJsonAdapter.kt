/*
 * Reads and writes SocialConnectionsResponse as a JSON object whose single required key,
 * social_connections, holds a UserSocialConnections handled by the adapter Moshi supplies for that
 * type. Unknown keys are skipped on read, and toJson writes only that one key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialConnectionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SocialConnectionsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("social_connections")

    private val userSocialConnectionsAdapter: JsonAdapter<UserSocialConnections> =
        moshi.adapter(
            UserSocialConnections::class.java,
            emptySet(),
            "socialConnections",
        )

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("SocialConnectionsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): SocialConnectionsResponse {
        var socialConnections: UserSocialConnections? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for social_connections and -1 for any other key, whose name and
            // value are both discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here at once with unexpectedNull. If the key
                    // repeats, only the last value is kept.
                    socialConnections =
                        userSocialConnectionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "socialConnections",
                                "social_connections",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the variable is still null and missingProperty is thrown, so
        // no response is built without it.
        return SocialConnectionsResponse(
            socialConnections =
                socialConnections ?: throw Util.missingProperty(
                    "socialConnections",
                    "social_connections",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SocialConnectionsResponse?,
    ) {
        // Only non-null values are accepted here. Callers writing nullable values need the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("social_connections")
        userSocialConnectionsAdapter.toJson(writer, value_.socialConnections)

        writer.endObject()
    }
}

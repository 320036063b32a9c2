/*
 * Maps UpdateDeviceRequest to and from a JSON object with one required string key, friendly_name.
 * fromJson skips other keys and rejects a null or absent friendly_name, and toJson writes exactly
 * that key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDeviceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateDeviceRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("friendly_name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "friendlyName",
        )

    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("UpdateDeviceRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateDeviceRequest {
        var friendlyName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is friendly_name, the only entry in options, and -1 covers every other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull right away, naming both the Kotlin
                    // property and the JSON key. With duplicate keys, the last one wins.
                    friendlyName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "friendlyName",
                                "friendly_name",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        // Reaching this point with friendlyName still null means the key was absent, which throws
        // missingProperty instead of building a request.
        return UpdateDeviceRequest(
            friendlyName =
                friendlyName ?: throw Util.missingProperty(
                    "friendlyName",
                    "friendly_name",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateDeviceRequest?,
    ) {
        // A null request is rejected with NullPointerException rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendly_name")
        stringAdapter.toJson(writer, value_.friendlyName)

        writer.endObject()
    }
}

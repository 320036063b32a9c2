/*
 * Reads and writes CurrentUserDevice as a JSON object with one "device" field, and hands the
 * nested value to the Credential adapter that Moshi supplies. fromJson scans every key, keeps the
 * last "device" value it sees and skips all other keys. toJson writes only that one field.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentUserDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentUserDevice>() {
    /**
     * In selectName results, index 0 means "device" and -1 means a name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device")
    private val credentialAdapter: JsonAdapter<Credential> = moshi.adapter(Credential::class.java, emptySet(), "device")

    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("CurrentUserDevice").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentUserDevice {
        var device: Credential? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails later as a missing
                // property.
                0 -> device = credentialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentUserDevice(
            device = device ?: throw Util.missingProperty("device", "device", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentUserDevice?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        credentialAdapter.toJson(writer, value_.device)
        writer.endObject()
    }
}

/*
 * Reads and writes CurrentUserDevices as a JSON object whose "devices" field is an array of
 * Credential, using a list adapter that Moshi builds for List<Credential>. Parsing ignores unknown
 * keys and requires "devices" to be present and non-null. Writing emits only that field.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrentUserDevicesJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentUserDevices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("devices")
    /**
     * The parameterized List<Credential> type lets Moshi apply the Credential adapter to each
     * array element.
     */
    private val listOfCredentialAdapter: JsonAdapter<List<Credential>> = moshi.adapter(Types.newParameterizedType(List::class.java, Credential::class.java), emptySet(), "devices")

    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(").append("CurrentUserDevices").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentUserDevices {
        var devices: List<Credential>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array fails at once, while an empty array is accepted and gives an empty
                // list.
                0 -> devices = listOfCredentialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices", "devices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence check, so a missing key is reported only after the
        // whole object has been read.
        reader.endObject()
        return CurrentUserDevices(
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentUserDevices?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        listOfCredentialAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }
}

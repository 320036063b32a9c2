/*
 * Converts GetAppResponse to and from JSON by passing the nested "app" value to the App adapter
 * taken from the supplied Moshi. Reading requires that key to be present and non-null, and writing
 * always emits it.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAppResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAppResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("app")

    private val appAdapter: JsonAdapter<App> = moshi.adapter(App::class.java,
            emptySet(), "app")

    /**
     * Capacity 36 is the exact length: 21 characters of prefix, 14 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("GetAppResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): GetAppResponse {
        var app: App? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails only after the loop;
                // a repeated key keeps the last value read.
                0 -> app = appAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("app", "app", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetAppResponse(
            app = app ?: throw Util.missingProperty("app", "app", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetAppResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("app")
        appAdapter.toJson(writer, value_.app)
        writer.endObject()
    }
}

/*
 * Converts ActivateOneTimePasscodeRequest to and from a JSON object with the string keys "otp" and
 * "otp_id". Reading matches each key against a fixed options table and collects both values into
 * locals. The request is built only after the object is closed. Writing always emits both keys in
 * that order, and both directions share one String adapter from Moshi.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for ActivateOneTimePasscodeRequest.
 * Serialises to `{ "otp": "...", "otp_id": "..." }`.
 */
class ActivateOneTimePasscodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivateOneTimePasscodeRequest>() {

    /**
     * Each name's index here is the value selectName returns, so 0 means "otp" and 1 means
     * "otp_id" in the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("otp", "otp_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "otp")

    override fun toString(): String =
        "GeneratedJsonAdapter(ActivateOneTimePasscodeRequest)"

    override fun fromJson(reader: JsonReader): ActivateOneTimePasscodeRequest {
        var otp: String? = null
        var otpId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key throws at once rather than leaving the
                // local null.
                0 -> otp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otp", "otp", reader)
                1 -> otpId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("otpId", "otp_id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its local null and throws a missing-property error
        // here. Unknown keys were skipped by the -1 branch, and if a key repeats, the last value
        // wins.
        return ActivateOneTimePasscodeRequest(
            otp = otp ?: throw Util.missingProperty("otp", "otp", reader),
            otpId = otpId ?: throw Util.missingProperty("otpId", "otp_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivateOneTimePasscodeRequest?) {
        // A null request is rejected because this adapter never writes a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.name("otp_id")
        stringAdapter.toJson(writer, value_.otpId)
        writer.endObject()
    }
}

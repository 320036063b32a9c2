/*
 * Converts OneTimePasscodeResponse to and from a JSON object whose only recognised key is otp_id.
 * fromJson keeps that value, skips every other key, and checks for it only after the object ends.
 * toJson writes the single field back under the same key.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OneTimePasscodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OneTimePasscodeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("otp_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "otpId")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OneTimePasscodeResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OneTimePasscodeResponse {
    var otpId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for otp_id fails here at once, rather than being treated as an
        // absent key.
        0 -> otpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpId", "otp_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {} fails here with missingProperty, while {"otp_id":"a","x":1} gives otpId "a" because the
    // unknown x was skipped.
    return OneTimePasscodeResponse(
        otpId = otpId ?: throw Util.missingProperty("otpId", "otp_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OneTimePasscodeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otp_id")
    stringAdapter.toJson(writer, value_.otpId)
    writer.endObject()
  }
}

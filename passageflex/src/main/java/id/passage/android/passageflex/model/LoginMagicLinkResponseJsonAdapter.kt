/*
 * Reads and writes LoginMagicLinkResponse as a JSON object whose only known key, magic_link, is
 * parsed by the MagicLink adapter obtained from Moshi; other keys are skipped.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginMagicLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginMagicLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("magic_link")

  /**
   * The adapter is fetched once at construction and reused for every read and write of the nested
   * object.
   */
  private val magicLinkAdapter: JsonAdapter<MagicLink> = moshi.adapter(MagicLink::class.java,
      emptySet(), "magicLink")

  override fun toString(): String = "GeneratedJsonAdapter(LoginMagicLinkResponse)"

  override fun fromJson(reader: JsonReader): LoginMagicLinkResponse {
    var magicLink: MagicLink? = null

    reader.beginObject()
    // Keys may arrive in any order, and a repeated magic_link key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for magic_link throws here, while a missing key throws after the loop
        // through missingProperty.
        0 -> magicLink = magicLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magicLink",
            "magic_link", reader)
      }
    }
    reader.endObject()
    return LoginMagicLinkResponse(
        magicLink = magicLink ?: throw Util.missingProperty("magicLink", "magic_link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginMagicLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("magic_link")
    magicLinkAdapter.toJson(writer, value_.magicLink)
    writer.endObject()
  }
}

/*
 * Converts a CredentialAssertionChallenge to and from a JSON object with two required keys,
 * "challenge" and "id". When reading, each key name is matched against the options table. Matched
 * values are decoded by the ProtocolCredentialAssertion adapter or the String adapter, both taken
 * from the Moshi instance at construction. Unknown keys are skipped. Both keys must be present and
 * non-null, or an exception built by Moshi's Util helpers is thrown. When writing, both keys are
 * emitted in a fixed order, and a null value is refused instead of written.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialAssertionChallengeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CredentialAssertionChallenge>() {
  /**
   * selectName returns the index in this table: 0 for "challenge", 1 for "id", and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge", "id")

  private val protocolCredentialAssertionAdapter:
      JsonAdapter<ProtocolCredentialAssertion> =
      moshi.adapter(ProtocolCredentialAssertion::class.java, emptySet(), "challenge")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CredentialAssertionChallenge").append(')')
  }

  override fun fromJson(reader: JsonReader): CredentialAssertionChallenge {
    var challenge: ProtocolCredentialAssertion? = null
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null fails here, naming the property. A key that is absent fails later,
        // in the constructor call. If a key repeats, the last value wins.
        0 -> challenge = protocolCredentialAssertionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("challenge", "challenge", reader)

        1 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)

        else -> {}
      }
    }
    reader.endObject()
    // Each key is checked for absence only after endObject, so key order in the input does not
    // matter.
    return CredentialAssertionChallenge(
        challenge = challenge ?: throw Util.missingProperty("challenge", "challenge", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CredentialAssertionChallenge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("challenge")
    protocolCredentialAssertionAdapter.toJson(writer, value_.challenge)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}

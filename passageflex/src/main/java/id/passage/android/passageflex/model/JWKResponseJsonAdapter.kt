/*
 * Converts between a JSON object and JWKResponse with Moshi: fromJson keeps only the "keys" member
 * and decodes it through a list adapter obtained from the Moshi instance, and toJson writes that
 * one member back. Each list element goes through whatever adapter Moshi supplies for
 * JWKResponseKeysInner.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JWKResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JWKResponse>() {
  /**
   * selectName returns index 0 for "keys" and -1 for any other name, which is then skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("keys")

  private val listOfJWKResponseKeysInnerAdapter: JsonAdapter<List<JWKResponseKeysInner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      JWKResponseKeysInner::class.java), emptySet(), "propertyKeys")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JWKResponse").append(')') }

  override fun fromJson(reader: JsonReader): JWKResponse {
    var propertyKeys: List<JWKResponseKeysInner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // propertyKeys was annotated with @Json(name = "keys") but the result was null,
          // which is not permitted.
          propertyKeys = listOfJWKResponseKeysInnerAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("propertyKeys", "keys", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "keys" appears more than once, the last list wins; if it is absent, missingProperty is
    // thrown here.
    return JWKResponse(
        propertyKeys = propertyKeys ?: throw Util.missingProperty("propertyKeys", "keys", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JWKResponse?) {
    if (value_ == null) {
      // Null is rejected rather than written as JSON null; wrapping with nullSafe() permits it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("keys")
    listOfJWKResponseKeysInnerAdapter.toJson(writer, value_.propertyKeys)
    writer.endObject()
  }
}

/*
 * Reads and writes OpenIdConfiguration as a flat JSON object with the keys authorization_endpoint,
 * issuer and jwks_uri, and uses one String adapter for all three fields. Reading loops over the
 * object's names and matches each against the options table by index. It skips unknown keys and
 * builds the result only after all three fields have been seen. Writing always emits all three
 * keys in that fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenIdConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<OpenIdConfiguration>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 matched in fromJson, so reordering them
   * without changing the when branches would swap fields.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("authorization_endpoint", "issuer", "jwks_uri")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "authorizationEndpoint")

  /**
   * A capacity of 41 covers the 21-character prefix, the 19-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(")
    append("OpenIdConfiguration")
    append(')')
  }

  override fun fromJson(reader: JsonReader): OpenIdConfiguration {
    var authorizationEndpoint: String? = null
    var issuer: String? = null
    var jwksUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authorizationEndpoint = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("authorizationEndpoint", "authorization_endpoint", reader)
        1 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "issuer",
          "issuer",
          reader
        )
        2 -> jwksUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "jwksUri",
          "jwks_uri",
          reader
        )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, checked in field order; for example, an object with
    // only issuer and jwks_uri fails on authorizationEndpoint.
    return OpenIdConfiguration(
      authorizationEndpoint = authorizationEndpoint ?: throw Util.missingProperty(
        "authorizationEndpoint",
        "authorization_endpoint",
        reader
      ),
      issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
      jwksUri = jwksUri ?: throw Util.missingProperty("jwksUri", "jwks_uri", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenIdConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorization_endpoint")
    stringAdapter.toJson(writer, value_.authorizationEndpoint)
    writer.name("issuer")
    stringAdapter.toJson(writer, value_.issuer)
    writer.name("jwks_uri")
    stringAdapter.toJson(writer, value_.jwksUri)
    writer.endObject()
  }
}

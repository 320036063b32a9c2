/*
 * Reads and writes OpenIdConfiguration as a JSON object with the keys authorization_endpoint,
 * issuer and jwks_uri. One String adapter from Moshi serves all three fields. fromJson matches
 * each key to a local variable, skips unknown keys, and checks that all three keys were seen only
 * after endObject. toJson writes the three fields in a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OpenIdConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenIdConfiguration>() {
  /**
   * Order matters: selectName returns the index of the matched name, so the branches 0, 1 and 2 in
   * fromJson refer to these keys in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorization_endpoint", "issuer",
      "jwks_uri")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizationEndpoint")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OpenIdConfiguration").append(')') }

  public override fun fromJson(reader: JsonReader): OpenIdConfiguration {
    var authorizationEndpoint: String? = null
    var issuer: String? = null
    var jwksUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, while a key that never appears is caught later by
        // missingProperty.
        0 -> authorizationEndpoint = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authorizationEndpoint", "authorization_endpoint", reader)
        1 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer",
            "issuer", reader)
        2 -> jwksUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwksUri",
            "jwks_uri", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins; for example, two issuer entries keep the second
    // one.
    return OpenIdConfiguration(
        authorizationEndpoint = authorizationEndpoint ?: throw
            Util.missingProperty("authorizationEndpoint", "authorization_endpoint", reader),
        issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
        jwksUri = jwksUri ?: throw Util.missingProperty("jwksUri", "jwks_uri", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OpenIdConfiguration?) {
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

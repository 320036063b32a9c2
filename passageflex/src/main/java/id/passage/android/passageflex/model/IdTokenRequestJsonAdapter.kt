/*
 * Reads and writes IdTokenRequest as a JSON object with Moshi. fromJson matches each key against
 * options, fills a nullable local per field, skips unknown keys, and checks for missing fields
 * only after endObject. toJson writes code, id_token and connection_type in that order, using one
 * shared String adapter and the enum adapter.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IdTokenRequest>() {
  /**
   * The positions 0 to 2 here are the branch indices used in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id_token",
      "connection_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val connectionTypeAdapter: JsonAdapter<IdTokenRequest.ConnectionType> =
      moshi.adapter(IdTokenRequest.ConnectionType::class.java, emptySet(), "connectionType")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("IdTokenRequest").append(')')
  }

  /**
   * ```
   * public override fun fromJson(reader: JsonReader): IdTokenRequest
   * ```
   */
  public override fun fromJson(reader: JsonReader): IdTokenRequest {
    var code: String? = null
    var idToken: String? = null
    var connectionType: IdTokenRequest.ConnectionType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, and -1 marks any key not in options.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        1 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "id_token", reader)

        // A JSON null for connection_type fails here. What happens with an unrecognised enum
        // string is left to connectionTypeAdapter.
        2 -> connectionType = connectionTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("connectionType", "connection_type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field absent from the input leaves its local null, and missingProperty throws for the
    // first one reached, in argument order.
    return IdTokenRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
        connectionType = connectionType ?: throw Util.missingProperty("connectionType",
            "connection_type", reader)
    )
  }

  /**
   * ```
   * public override fun toJson(writer: JsonWriter, value_: IdTokenRequest?)
   * ```
   */
  public override fun toJson(writer: JsonWriter, value_: IdTokenRequest?) {
    // Null input throws instead of producing JSON null, unless the adapter is wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.idToken)
    writer.name("connection_type")
    connectionTypeAdapter.toJson(writer, value_.connectionType)
    writer.endObject()
  }
}

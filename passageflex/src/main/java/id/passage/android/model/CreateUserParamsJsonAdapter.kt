/*
 * Converts CreateUserParams to and from a JSON object with a required identifier and an optional
 * user_metadata. fromJson reads the keys in any order and skips unknown ones. It then uses the
 * plain constructor when user_metadata appeared, or else a defaults constructor found by
 * reflection and cached in constructorRef. toJson always writes both keys.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateUserParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateUserParams>() {
  /**
   * The indices 0 and 1 that selectName returns follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "user_metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "userMetadata")

  @Volatile
  private var constructorRef: Constructor<CreateUserParams>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreateUserParams").append(')') }

  override fun fromJson(reader: JsonReader): CreateUserParams {
    var identifier: String? = null
    var userMetadata: Any? = null
    // Each cleared bit marks an optional property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for identifier fails here with unexpectedNull, while a missing key fails
        // later with missingProperty; identifier has no mask bit because it has no default.
        0 -> identifier = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
        1 -> {
          userMetadata = this.nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 1 can be cleared, giving -3 when user_metadata appeared.
    if (mask0 == -3) {
      return CreateUserParams(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          userMetadata = userMetadata
      )
    } else {
      // Missing properties fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<CreateUserParams> = this.constructorRef
          ?: CreateUserParams::class.java.getDeclaredConstructor(String::class.java,
              Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // For JSON holding only identifier the mask stays -1, so userMetadata takes its default of
      // null.
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          userMetadata,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; wrapping the adapter with nullSafe() lets
   * nulls through.
   */
  override fun toJson(writer: JsonWriter, value: CreateUserParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    this.stringAdapter.toJson(writer, value.identifier)
    writer.name("user_metadata")
    this.nullableAnyAdapter.toJson(writer, value.userMetadata)
    writer.endObject()
  }
}

/*
 * Converts a single allowed-credential JSON object with "id", "type" and "transports" to and from
 * ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner. fromJson collects the three fields
 * in any order and skips unknown keys. It records in a bit mask whether "transports" appeared, so
 * the model's default is used only when that key is absent. toJson writes the three fields back in
 * a fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner].
 */
class ProtocolCredentialAssertion1PublicKeyAllowCredentialsInnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner>() {
  /**
   * The index order here is what selectName returns and what the when branches in fromJson match:
   * 0 is id, 1 is type and 2 is transports.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "transports")

  /**
   * Shared by id and type, both of which must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "transports")

  @Volatile
  private var constructorRef: Constructor<ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner>? =
      null

  override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner").append(')')
  }

  override fun fromJson(reader: JsonReader): ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner {
    var id: String? = null
    var type_: String? = null
    var transports: List<String>? = null
    // Starts with all bits set. Clearing bit 2 marks "transports" as supplied, and a bit that
    // stays set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here, while an absent key fails later, at construction.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          // A JSON null is kept as null and still counts as supplied, so it replaces the default
          // rather than falling back to it.
          transports = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when bit 2 was cleared, that is, when "transports" was
    // present, so every argument is known.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner (
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type_ ?: throw Util.missingProperty("type", "type", reader),
          transports = transports
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner> =
          this.constructorRef ?:
              ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passing mask0 (for example -1 when "transports" is absent) with a null marker makes Kotlin
      // substitute the declared default for transports.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          type_ ?: throw Util.missingProperty("type", "type", reader),
          transports,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys every time, handing transports to the writer even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("transports")
    nullableListOfStringAdapter.toJson(writer, value_.transports)
    writer.endObject()
  }
}

/*
 * Converts CreateUserParams to and from a JSON object with "identifier" and "user_metadata" keys,
 * using Moshi. Reading matches each key against a fixed list of names and skips unknown keys. A
 * bit mask records whether user_metadata was present, and that decides whether the plain
 * constructor or the cached reflective defaults constructor is called. Writing always emits both
 * keys in the same order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateUserParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateUserParams>() {
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<String>
  private val nullableAnyAdapter: JsonAdapter<Any?>
  @Volatile
  private var constructorRef: Constructor<CreateUserParams>? = null
  init {
    // The position of each name here is the index handled in the when branches of fromJson.
    options = JsonReader.Options.of("identifier", "user_metadata")
    stringAdapter = moshi.adapter(String::class.java, setOf(), "identifier")
    // user_metadata goes through the Any adapter, so it can hold any JSON value.
    nullableAnyAdapter = moshi.adapter(Any::class.java, setOf(), "userMetadata")
  }

  override fun fromJson(reader: JsonReader): CreateUserParams {
    var identifier: String? = null
    var userMetadata: Any? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If identifier is present but null, reading fails here; if the key is absent, it fails
        // after the loop.
        0 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "identifier", reader)
        1 -> {
          userMetadata = nullableAnyAdapter.fromJson(reader)
          // Bit 1 stands for the userMetadata parameter; clearing it means the JSON supplied that
          // value, null included.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including nested objects or arrays, must be
          // consumed so the reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"identifier":"a"} leaves mask0 at -1, so this check fails, and the defaults
    // constructor applies userMetadata's default.
    if (mask0 == 0xfffffffd.toInt()) {
      return CreateUserParams(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          userMetadata = userMetadata
      )
    } else {
      // Some defaults were not overridden: go through the synthetic defaults constructor.
      val localConstructor: Constructor<CreateUserParams> = this.constructorRef ?:
          CreateUserParams::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          userMetadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateUserParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value.identifier)
    writer.name("user_metadata")
    nullableAnyAdapter.toJson(writer, value.userMetadata)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreateUserParams")
      append(')')
    }
}

/*
 * Converts ApiUserResponse to and from a JSON object whose single known key, user, goes to Moshi's
 * adapter for ModelsUser. fromJson records in mask0 whether user appeared, then builds the value
 * directly or through a cached reflective constructor. toJson writes the one key back.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiUserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val nullableModelsUserAdapter: JsonAdapter<ModelsUser?> =
      moshi.adapter(ModelsUser::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<ApiUserResponse>? = null

  /**
   * 37 is the exact length: 21 prefix characters, 15 for the class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiUserResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiUserResponse {
    var user: ModelsUser? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // With one option, only index 0 or -1 can come back; -1 skips both the unknown name and its
      // whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> {
          // user
          user = nullableModelsUserAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiUserResponse(
        user = user
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ApiUserResponse> = this.constructorRef ?:
          ApiUserResponse::class.java.getDeclaredConstructor(ModelsUser::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        user,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiUserResponse?) {
    // A null object is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user")
    nullableModelsUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}

/*
 * Reads and writes ApiUserMetadataResponse as a JSON object with one known key, user_metadata,
 * whose value of any shape goes to Moshi's adapter for Any. Other keys are skipped on read. A bit
 * mask decides whether to build the result directly or through a reflective defaults constructor
 * cached in constructorRef.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiUserMetadataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiUserMetadataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_metadata")

  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "userMetadata")

  /**
   * Looked up on the first read that lacks user_metadata, then reused; Volatile makes the stored
   * reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ApiUserMetadataResponse>? = null

  /**
   * 45 is the exact length: 21 prefix characters, 23 for the class name and one for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiUserMetadataResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiUserMetadataResponse {
    var userMetadata: Any? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // user_metadata
          userMetadata = nullableAnyAdapter.fromJson(reader)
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
      ApiUserMetadataResponse(
        userMetadata = userMetadata
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ApiUserMetadataResponse> = this.constructorRef ?:
          ApiUserMetadataResponse::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A mask0 of -1 keeps bit 0 set, so the default null is used; the trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
        userMetadata,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiUserMetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_metadata")
    nullableAnyAdapter.toJson(writer, value_.userMetadata)
    writer.endObject()
  }
}

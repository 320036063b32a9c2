/*
 * Converts ApiregisterMagicLinkResponse to and from a JSON object whose only known key is
 * "magic_link", handing the nested value to the ApiMagicLink adapter that Moshi supplies. fromJson
 * records in a bit mask whether that key appeared. It then calls either the plain constructor or
 * Kotlin's defaults-aware constructor, which it caches in constructorRef. toJson writes the same
 * key back.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiregisterMagicLinkResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiregisterMagicLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("magic_link")

  private val nullableApiMagicLinkAdapter: JsonAdapter<ApiMagicLink?> =
      moshi.adapter(ApiMagicLink::class.java, emptySet(), "magicLink")

  @Volatile
  private var constructorRef: Constructor<ApiregisterMagicLinkResponse>? = null

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ApiregisterMagicLinkResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): ApiregisterMagicLinkResponse {
    var magicLink: ApiMagicLink? = null
    // Every bit starts set, meaning each defaultable parameter is missing. Reading "magic_link"
    // clears bit 0, so -1 becomes 0xfffffffe. If the key repeats, the last value wins.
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
          magicLink = nullableApiMagicLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // If the key was present, even as JSON null, the constructor is called directly. If it was
    // absent, as in {}, the mask stays -1 and the reflective branch lets the constructor's own
    // default apply.
    return if (mask0 == 0xfffffffe.toInt()) {
      ApiregisterMagicLinkResponse(
        magicLink = magicLink,
      )
    } else {
      // The constructor is looked up once and kept in the volatile field. Concurrent first calls
      // may each look it up and store the same constructor.
      val localConstructor: Constructor<ApiregisterMagicLinkResponse> =
          this.constructorRef ?: ApiregisterMagicLinkResponse::class.java.getDeclaredConstructor(
              ApiMagicLink::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          magicLink,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiregisterMagicLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written. When magicLink is null, whether the pair appears depends on the
    // writer's serializeNulls setting.
    writer.name("magic_link")
    nullableApiMagicLinkAdapter.toJson(writer, value_.magicLink)
    writer.endObject()
  }
}

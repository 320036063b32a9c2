/*
 * Maps ApiupdateDeviceRequest to and from a JSON object with one known key, "friendly_name", read
 * and written as a nullable string. While reading, a bit mask notes whether the key was seen, and
 * that choice decides which constructor builds the result. The reflective constructor used for the
 * missing-key case is looked up lazily and shared across calls through constructorRef.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiupdateDeviceRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiupdateDeviceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("friendly_name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "friendlyName")

  @Volatile
  private var constructorRef: Constructor<ApiupdateDeviceRequest>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApiupdateDeviceRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): ApiupdateDeviceRequest {
    var friendlyName: kotlin.String? = null
    // At -1 all bits say "use the default". Seeing "friendly_name" clears bit 0. Any other key is
    // skipped and leaves the mask unchanged.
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
          // An explicit JSON null yields null here but still counts as present.
          friendlyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For {"friendly_name":"Phone"} the mask is 0xfffffffe, so the direct call runs. For {} it
    // stays -1, so the default-filling constructor below is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      ApiupdateDeviceRequest(
        friendlyName = friendlyName,
      )
    } else {
      val localConstructor: Constructor<ApiupdateDeviceRequest> =
          this.constructorRef ?: ApiupdateDeviceRequest::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The trailing null fills the marker parameter that the defaults-aware constructor requires.
      localConstructor.newInstance(
          friendlyName,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiupdateDeviceRequest?) {
    // The adapter rejects a null object outright; nullSafe() wraps it so null is written as JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friendly_name")
    nullableStringAdapter.toJson(writer, value_.friendlyName)
    writer.endObject()
  }
}

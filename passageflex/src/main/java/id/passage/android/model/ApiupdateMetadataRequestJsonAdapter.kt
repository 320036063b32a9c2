/*
 * Reads and writes ApiupdateMetadataRequest, whose single "user_metadata" value may be any JSON.
 * That value goes through Moshi's adapter for Any, which yields maps, lists, strings, numbers,
 * booleans or null. fromJson clears bit 0 of a mask when the key is seen. If every defaultable
 * field was supplied, it calls the constructor directly; otherwise it uses a cached reflective
 * constructor that fills in defaults.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiupdateMetadataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiupdateMetadataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_metadata")

  /**
   * Because the declared type is Any, nested objects come back as untyped maps and lists rather
   * than a model class.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> =
      moshi.adapter(Any::class.java, emptySet(), "userMetadata")

  @Volatile
  private var constructorRef: Constructor<ApiupdateMetadataRequest>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ApiupdateMetadataRequest").append(')')
    }

  public override fun fromJson(reader: JsonReader): ApiupdateMetadataRequest {
    var userMetadata: kotlin.Any? = null
    // The mask moves from -1 to 0xfffffffe once "user_metadata" is read. A repeated key overwrites
    // the earlier value.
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
          userMetadata = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only a mask with bit 0 cleared skips reflection. An absent key keeps the mask at -1 and
    // takes the else branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      ApiupdateMetadataRequest(
        userMetadata = userMetadata,
      )
    } else {
      // The lookup is cached after first use, so later calls with the key missing reuse the same
      // Constructor.
      val localConstructor: Constructor<ApiupdateMetadataRequest> =
          this.constructorRef ?: ApiupdateMetadataRequest::class.java.getDeclaredConstructor(
              Any::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      localConstructor.newInstance(
          userMetadata,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiupdateMetadataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_metadata")
    // The value is written back through the same Any adapter, so its output follows the runtime
    // type of userMetadata.
    nullableAnyAdapter.toJson(writer, value_.userMetadata)
    writer.endObject()
  }
}

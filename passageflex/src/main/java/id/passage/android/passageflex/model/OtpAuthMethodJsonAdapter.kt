/*
 * Reads and writes OtpAuthMethod, whose two nullable fields have Kotlin defaults. fromJson records
 * in a bit mask which keys were present. If both were present, it calls the primary constructor;
 * if not, it calls the Kotlin defaults constructor, which fills in the missing fields. toJson
 * always writes both keys, including nulls.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OtpAuthMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtpAuthMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ttl", "ttl_display_unit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ttl")

  private val nullableTtlDisplayUnitAdapter: JsonAdapter<TtlDisplayUnit?> =
      moshi.adapter(TtlDisplayUnit::class.java, emptySet(), "ttlDisplayUnit")

  /**
   * Caches the reflective defaults constructor after the first lookup; if two threads race, the
   * only cost is a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OtpAuthMethod>? = null

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OtpAuthMethod").append(')') }

  public override fun fromJson(reader: JsonReader): OtpAuthMethod {
    var ttl: Int? = null
    var ttlDisplayUnit: TtlDisplayUnit? = null
    // -1 has every bit set, meaning every parameter still takes its default; bit 0 stands for ttl
    // and bit 1 for ttlDisplayUnit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ttl = nullableIntAdapter.fromJson(reader)
          // An explicit null still clears the bit, so {"ttl":null} yields ttl null rather than
          // 300.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ttlDisplayUnit = nullableTtlDisplayUnitAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is -4 only when both bits are cleared; with only ttl given it is -2, so the path
    // below fills in ttlDisplayUnit.
    if (mask0 == 0xfffffffc.toInt()) {
      return OtpAuthMethod(
        ttl = ttl,
        ttlDisplayUnit = ttlDisplayUnit
      )
    }
    val localConstructor = constructorRef ?:
        OtpAuthMethod::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        TtlDisplayUnit::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // For {} the mask stays -1, so ttl becomes 300 even though null is passed here; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        ttl,
        ttlDisplayUnit,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OtpAuthMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ttl")
    nullableIntAdapter.toJson(writer, value_.ttl)
    writer.name("ttl_display_unit")
    nullableTtlDisplayUnitAdapter.toJson(writer, value_.ttlDisplayUnit)
    writer.endObject()
  }
}

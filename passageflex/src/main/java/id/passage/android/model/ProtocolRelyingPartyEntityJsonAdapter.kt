/*
 * Reads and writes ProtocolRelyingPartyEntity as a JSON object with keys icon, id and name, all
 * through one nullable String adapter. fromJson tracks the keys it sees in a bitmask. If any key
 * is missing, it calls the defaults-aware constructor, caching it in constructorRef after the
 * first lookup.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProtocolRelyingPartyEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<ProtocolRelyingPartyEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icon", "id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  @Volatile
  private var constructorRef: Constructor<ProtocolRelyingPartyEntity>? = null

  /**
   * 48 = 21 for the prefix + 26 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ProtocolRelyingPartyEntity").append(')') }

  override fun fromJson(reader: JsonReader): ProtocolRelyingPartyEntity {
    var mask0 = -1
    var icon: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // icon
          icon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 means bits 1, 2 and 4 are all cleared, so all three keys were present. If name is
    // missing, mask0 = -1 and ~1 and ~2 = -4, so the constructor gives name its null default.
    if (mask0 == -8) {
      return ProtocolRelyingPartyEntity(
        icon = icon,
        id = id,
        name = name
      )
    } else {
      val localConstructor: Constructor<ProtocolRelyingPartyEntity> =
          this.constructorRef ?: ProtocolRelyingPartyEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 marks which parameters receive their null defaults; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          icon,
          id,
          name,
          mask0,
          null
      )
    }
  }

  /**
   * A null entity is rejected here; wrapping the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: ProtocolRelyingPartyEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}

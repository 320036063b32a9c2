package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JWKResponseKeysInnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JWKResponseKeysInner>() {
  /**
   * selectName returns the position in this list, so this order must match branches 0 to 5 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alg", "e", "kid", "kty", "n",
      "use")

  /**
   * One String adapter is shared by all six fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alg")

  /**
   * The capacity of 42 is exact: 21 characters for "GeneratedJsonAdapter(", 20 for
   * "JWKResponseKeysInner" and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JWKResponseKeysInner").append(')') }

  /**
   * An explicit JSON null for any field throws at once. An absent field throws only after
   * endObject, naming the first missing one in constructor order.
   */
  override fun fromJson(reader: JsonReader): JWKResponseKeysInner {
    var alg: kotlin.String? = null
    var e: kotlin.String? = null
    var kid: kotlin.String? = null
    var kty: kotlin.String? = null
    var n: kotlin.String? = null
    var use: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // alg was annotated with @Json(name = "alg") but the result was null, which is not
          // permitted.
          alg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg", "alg", reader)
        }
        1 -> {
          // e was annotated with @Json(name = "e") but the result was null, which is not permitted.
          e = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("e", "e", reader)
        }
        2 -> {
          // kid was annotated with @Json(name = "kid") but the result was null, which is not
          // permitted.
          kid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kid", "kid", reader)
        }
        3 -> {
          // kty was annotated with @Json(name = "kty") but the result was null, which is not
          // permitted.
          kty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kty", "kty", reader)
        }
        4 -> {
          // n was annotated with @Json(name = "n") but the result was null, which is not permitted.
          n = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("n", "n", reader)
        }
        5 -> {
          // use was annotated with @Json(name = "use") but the result was null, which is not
          // permitted.
          use = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("use", "use", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name so the reader stays on the next name. Extra
          // members are ignored, not rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JWKResponseKeysInner(
        alg = alg ?: throw Util.missingProperty("alg", "alg", reader),
        e = e ?: throw Util.missingProperty("e", "e", reader),
        kid = kid ?: throw Util.missingProperty("kid", "kid", reader),
        kty = kty ?: throw Util.missingProperty("kty", "kty", reader),
        n = n ?: throw Util.missingProperty("n", "n", reader),
        use = use ?: throw Util.missingProperty("use", "use", reader)
    )
  }

  /**
   * All six names are written in a fixed order. A null input is rejected rather than written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: JWKResponseKeysInner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alg")
    stringAdapter.toJson(writer, value_.alg)
    writer.name("e")
    stringAdapter.toJson(writer, value_.e)
    writer.name("kid")
    stringAdapter.toJson(writer, value_.kid)
    writer.name("kty")
    stringAdapter.toJson(writer, value_.kty)
    writer.name("n")
    stringAdapter.toJson(writer, value_.n)
    writer.name("use")
    stringAdapter.toJson(writer, value_.use)
    writer.endObject()
  }
}

/*
 * Reads a JSON object with optional keys challenge and id into an ApiCredentialAssertionChallenge,
 * and writes one back out. fromJson reads keys in any order, skips unknown ones, and clears a bit
 * in mask0 for each known key seen, whatever its value. When both keys appear it calls the
 * constructor directly. Otherwise it calls the synthetic defaults constructor, looked up once by
 * reflection and cached in constructorRef, so absent fields take their null defaults. No missing
 * field makes this adapter fail.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val result = moshi.adapter(ApiCredentialAssertionChallenge::class.java).fromJson(..)
 * val json = moshi.adapter(ApiCredentialAssertionChallenge::class.java).toJson(ApiCredentialAssertionChallenge(..))
 * ```
 *  Automatically generated
 *  Do not modify manually
 * */
public class ApiCredentialAssertionChallengeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiCredentialAssertionChallenge>() {
  /**
   * Index 0 is challenge and index 1 is id, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenge", "id")

  private val nullableProtocolCredentialAssertionAdapter: JsonAdapter<ProtocolCredentialAssertion?>
      = moshi.adapter(ProtocolCredentialAssertion::class.java, emptySet(), "challenge")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<ApiCredentialAssertionChallenge>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ApiCredentialAssertionChallenge").append(')') }

  override fun fromJson(reader: JsonReader): ApiCredentialAssertionChallenge = reader.run {
    var challenge: ProtocolCredentialAssertion? = null
    var id: String? = null
    // Bit 0 tracks challenge and bit 1 tracks id; a bit still set at the end means that key was
    // absent.
    var mask0 = -1
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> {
          challenge = nullableProtocolCredentialAssertionAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. For {"id":"x"}, mask0 ends as 0xfffffffe, so bit
    // 0 stays set and challenge gets its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiCredentialAssertionChallenge(
        challenge = challenge,
        id = id)
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes transient arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@ApiCredentialAssertionChallengeJsonAdapter.constructorRef ?:
          ApiCredentialAssertionChallenge::class.java.getDeclaredConstructor(
          ProtocolCredentialAssertion::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@ApiCredentialAssertionChallengeJsonAdapter.constructorRef = it }
      // Arguments follow the looked-up signature: both fields, then the int mask, then null for
      // the marker parameter.
      localConstructor.newInstance(
          challenge,
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiCredentialAssertionChallenge?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("challenge")
      nullableProtocolCredentialAssertionAdapter.toJson(writer, value.challenge)
      name("id")
      nullableStringAdapter.toJson(writer, value.id)
      endObject()
    }
  }
}

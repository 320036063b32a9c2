/*
 * Turns a JSON object with keys auth_token, redirect_url, refresh_token and
 * refresh_token_expiration into an ApiAuthResult, and writes one back out. fromJson reads the keys
 * in any order into locals and skips unknown keys. It records in mask0 which of the two nullable
 * fields were seen. If both were seen it calls the constructor directly; otherwise it calls
 * Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef. The
 * two required strings fail the read when null or missing. toJson writes the four keys in a fixed
 * order through the same per-type adapters.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * val result = moshi.adapter(ApiAuthResult::class.java).fromJson(..)
 * val json = moshi.adapter(ApiAuthResult::class.java).toJson(ApiAuthResult(..))
 * ```
 *  Automatically generated
 *  Do not modify manually
 * */
public class ApiAuthResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiAuthResult>() {
  /**
   * Key order fixes the indexes selectName returns: 0 auth_token, 1 redirect_url, 2 refresh_token,
   * 3 refresh_token_expiration.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth_token", "redirect_url",
      "refresh_token", "refresh_token_expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refreshToken")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "refreshTokenExpiration")

  /**
   * Caches the reflective constructor lookup so later reads skip it.
   */
  @Volatile
  private var constructorRef: Constructor<ApiAuthResult>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiAuthResult").append(')') }

  override fun fromJson(reader: JsonReader): ApiAuthResult = reader.run {
    var authToken: String? = null
    var redirectUrl: String? = null
    var refreshToken: String? = null
    var refreshTokenExpiration: Int? = null
    // All bits start set; bit 2 is cleared when refresh_token appears and bit 3 when
    // refresh_token_expiration appears, even if the JSON value is null.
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
          // An auth_token key with a null value fails here with unexpectedNull; an absent key
          // fails later with missingProperty.
          authToken = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("authToken",
              "auth_token", this)
        }
        1 -> {
          redirectUrl = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("redirectUrl",
              "redirect_url", this)
        }
        2 -> {
          refreshToken = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          refreshTokenExpiration = nullableIntAdapter.fromJson(this)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so the direct call needs both optional keys.
    // With only refresh_token_expiration absent, mask0 ends as 0xfffffff7 and takes the reflective
    // path.
    if (mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiAuthResult(
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url",
            reader),
        refreshToken = refreshToken,
        refreshTokenExpiration = refreshTokenExpiration)
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes transient arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this@ApiAuthResultJsonAdapter.constructorRef ?:
          ApiAuthResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ApiAuthResultJsonAdapter.constructorRef = it }
      // A set bit in mask0 makes the synthetic constructor use that parameter's default instead of
      // the passed null; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
          redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader),
          refreshToken,
          refreshTokenExpiration,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiAuthResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("auth_token")
      stringAdapter.toJson(writer, value.authToken)
      name("redirect_url")
      stringAdapter.toJson(writer, value.redirectUrl)
      name("refresh_token")
      nullableStringAdapter.toJson(writer, value.refreshToken)
      name("refresh_token_expiration")
      nullableIntAdapter.toJson(writer, value.refreshTokenExpiration)
      endObject()
    }
  }
}

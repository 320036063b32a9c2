/*
 * Reads and writes AuthResult JSON with Moshi, handing each field to a String or Int adapter from
 * the shared Moshi instance. fromJson scans the keys once and records in a bitmask which optional
 * keys appeared. If both appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, so absent fields get their declared defaults. That reflective constructor
 * is looked up once and then cached for later calls, and toJson writes all four keys in a fixed
 * order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AuthResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthResult>() {
  /**
   * The positions here are the indices that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "auth_token", 
      "redirect_url", 
      "refresh_token", 
      "refresh_token_expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  /**
   * javaObjectType gives the boxed Integer adapter, so a JSON null can be read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "refreshTokenExpiration")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; threads that race may
   * each look it up and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AuthResult>? = null

  public override fun fromJson(reader: JsonReader): AuthResult {
    var authToken: String? = null
    var redirectUrl: String? = null
    var refreshToken: String? = null
    var refreshTokenExpiration: Int? = null
    // With all bits set, every parameter takes its default; bit 2 (refreshToken) and bit 3
    // (refreshTokenExpiration) are cleared when their keys appear, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here at once; an absent field is only caught
        // after the loop.
        0 -> authToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("authToken",
            "auth_token", reader)
        1 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("redirectUrl",
            "redirect_url", reader)
        2 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          refreshTokenExpiration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional fields were present, so no defaults are needed.
    if (mask0 == 0xfffffff3.toInt()) {
      return AuthResult(
          authToken = authToken ?: throw missingProperty("authToken", "auth_token", reader),
          redirectUrl = redirectUrl ?: throw missingProperty("redirectUrl", "redirect_url", reader),
          refreshToken = refreshToken,
          refreshTokenExpiration = refreshTokenExpiration
      )
    }
    // The parameters follow the Kotlin defaults-constructor layout: the four fields, an int mask
    // of defaulted parameters, then the marker, passed as null.
    val localConstructor: Constructor<AuthResult> = this.constructorRef ?:
        AuthResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        authToken ?: throw missingProperty("authToken", "auth_token", reader),
        redirectUrl ?: throw missingProperty("redirectUrl", "redirect_url", reader),
        refreshToken,
        refreshTokenExpiration,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: AuthResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth_token")
    stringAdapter.toJson(writer, value.authToken)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value.redirectUrl)
    // Optional fields are written even when null; whether the null pair reaches the output depends
    // on the writer's serializeNulls setting.
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value.refreshToken)
    writer.name("refresh_token_expiration")
    nullableIntAdapter.toJson(writer, value.refreshTokenExpiration)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AuthResult").append(')') }
}

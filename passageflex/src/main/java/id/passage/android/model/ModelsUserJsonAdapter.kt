/*
 * Converts ModelsUser to and from a JSON object whose nine snake_case keys are all optional and
 * may hold null. fromJson accepts the keys in any order, skips unknown ones, and notes each key it
 * sees by clearing one bit of a mask. A full mask leads to a direct constructor call. Any gap
 * leads to the reflective Kotlin defaults constructor, which supplies declared defaults for the
 * missing keys. toJson emits every key in a fixed order, using the same delegate adapters that
 * fromJson reads with.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ModelsUserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ModelsUser>() {
  /**
   * Keys are matched by position: the index selectName returns picks the branch in fromJson, and
   * that branch clears the bit with the same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "email",
      "email_verified",
      "id",
      "phone",
      "phone_verified",
      "status",
      "user_metadata",
      "webauthn",
      "webauthn_types")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailVerified")

  /**
   * Because this adapter targets Any, user_metadata can hold any JSON shape and is decoded into
   * Moshi's generic maps, lists, strings, doubles or booleans.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "userMetadata")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "webauthnTypes")

  @Volatile
  private var constructorRef: Constructor<ModelsUser>? = null

/**
 * 32 = 21 + 10 + 1, the exact length of the built string.
 */
public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ModelsUser").append(')')
    }

  public override fun fromJson(reader: JsonReader): ModelsUser {
    var email: String? = null
    var emailVerified: Boolean? = null
    var id: String? = null
    var phone: String? = null
    var phoneVerified: Boolean? = null
    var status: String? = null
    var userMetadata: Any? = null
    var webauthn: Boolean? = null
    var webauthnTypes: List<String>? = null
    // -1 has all bits set; bit i is cleared once the key at options index i has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null JSON value clears the bit too, so null overrides the property's default, while
          // an absent key keeps it; a duplicate key keeps the last value.
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          emailVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          phone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          phoneVerified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          userMetadata = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          webauthn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          webauthnTypes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name consumes whole nested structures, keeping the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 means bits 0 to 8 are all cleared. Example: if "phone" (index 3) is absent, mask0
    // is 0xfffffe08 and the reflective constructor is used.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ModelsUser(
          email = email,
          emailVerified = emailVerified,
          id = id,
          phone = phone,
          phoneVerified = phoneVerified,
          status = status,
          userMetadata = userMetadata,
          webauthn = webauthn,
          webauthnTypes = webauthnTypes
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ModelsUser> = this.constructorRef ?:
        ModelsUser::class.java.getDeclaredConstructor(String::class.java,
        Boolean::class.javaObjectType, String::class.java, String::class.java,
        Boolean::class.javaObjectType, String::class.java, Any::class.java,
        Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace with defaults; the final
    // null fills its marker parameter.
    return localConstructor.newInstance(
        email,
        emailVerified,
        id,
        phone,
        phoneVerified,
        status,
        userMetadata,
        webauthn,
        webauthnTypes,
        mask0,
        null
    )
  }

public override fun toJson(writer: JsonWriter, `value`: ModelsUser?) {
    // A null model is rejected; callers wrap this adapter with nullSafe() to write null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, `value`.email)
    writer.name("email_verified")
    nullableBooleanAdapter.toJson(writer, `value`.emailVerified)
    writer.name("id")
    nullableStringAdapter.toJson(writer, `value`.id)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, `value`.phone)
    writer.name("phone_verified")
    nullableBooleanAdapter.toJson(writer, `value`.phoneVerified)
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value`.status)
    writer.name("user_metadata")
    nullableAnyAdapter.toJson(writer, `value`.userMetadata)
    writer.name("webauthn")
    nullableBooleanAdapter.toJson(writer, `value`.webauthn)
    writer.name("webauthn_types")
    nullableListOfStringAdapter.toJson(writer, `value`.webauthnTypes)
    writer.endObject()
  }
}

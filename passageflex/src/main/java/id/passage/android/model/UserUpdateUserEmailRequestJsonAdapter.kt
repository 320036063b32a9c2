/*
 * Converts UserUpdateUserEmailRequest to and from a JSON object. fromJson matches names against
 * options, reads every value through one nullable String adapter and records in a bitmask which
 * properties appeared. If all four appeared it calls the plain constructor; otherwise it passes
 * the mask to a cached defaults-aware constructor. toJson writes all four names in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UserUpdateUserEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdateUserEmailRequest>() {

  /**
   * The index order here selects the when branches in fromJson: 0 language, 1 magic_link_path, 2
   * new_email, 3 redirect_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "magic_link_path",
      "new_email", "redirect_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "language")

  /**
   * The constructor is looked up once and reused; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserUpdateUserEmailRequest>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserUpdateUserEmailRequest").append(')') }

  override fun fromJson(reader: JsonReader): UserUpdateUserEmailRequest {
    var language: String? = null
    var magicLinkPath: String? = null
    var newEmail: String? = null
    var redirectUrl: String? = null
    // Starts with every bit set. Reading the property at index n clears bit n, so any bit still
    // set marks a property that was absent.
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
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          magicLinkPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          newEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 3 are all cleared, meaning each property was present, even
    // with a null value.
    if (mask0 == 0xfffffff0.toInt()) {
      return UserUpdateUserEmailRequest(
          language = language,
          magicLinkPath = magicLinkPath,
          newEmail = newEmail,
          redirectUrl = redirectUrl
      )
    }
    // Example: input holding only new_email leaves mask0 at 0xFFFFFFFB. The set bits 1, 2 and 8
    // make this constructor use defaults for language, magic_link_path and redirect_url.
    val localConstructor: Constructor<UserUpdateUserEmailRequest> = this.constructorRef ?:
        UserUpdateUserEmailRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        language,
        magicLinkPath,
        newEmail,
        redirectUrl,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserUpdateUserEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("magic_link_path")
    nullableStringAdapter.toJson(writer, value_.magicLinkPath)
    writer.name("new_email")
    nullableStringAdapter.toJson(writer, value_.newEmail)
    writer.name("redirect_url")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}

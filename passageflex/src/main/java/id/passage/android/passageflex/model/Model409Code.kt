/*
 * Defines Model409Code's single constant, which Moshi reads and writes as user_has_no_passkeys.
 * encode yields that string only for a constant, and decode returns null for null or unmatched
 * input.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json

internal enum class Model409Code(val value: String) {
  @Json(name = "user_has_no_passkeys")
  userHasNoPasskeys("user_has_no_passkeys");

  override fun toString(): String = value
  companion object {
    fun encode(data: Any?): String? = if (data is Model409Code) "$data" else null
    fun decode(data: Any?): Model409Code? {
      if (data == null) {
        return null
      }
      val normalizedData = "$data".lowercase()
      // Matches either the constant itself or its value, ignoring case.
      return values().firstOrNull {
        data == it || normalizedData == "$it".lowercase()
      }
    }
  }
}

/*
 * Lists the codes a 500 error may carry, each serialized as its string value, with helpers to
 * convert between that string and the enum constant.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.Json

enum class Model500Code(val value: String) {
  /**
   * Internal server error
   *
   * Values: internalServerError
   */
    @Json(name = "internal_server_error")
    internalServerError("internal_server_error");

  override fun toString(): String = value

  companion object {
    /**
     * Any argument that is not a Model500Code yields null rather than an exception.
     */
    fun encode(data: kotlin.Any?): kotlin.String? = if (data is Model500Code) "$data" else null

    fun decode(data: kotlin.Any?): Model500Code? = data?.let {
      // Matching ignores case, so "INTERNAL_SERVER_ERROR" decodes to internalServerError, and text
      // with no match returns null.
      val normalizedData = "$it".lowercase()
      values().firstOrNull { value ->
        it == value || normalizedData == "$value".lowercase()
      }
    }
  }
}

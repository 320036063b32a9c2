/*
 * Request body that names a user by identifier, with optional metadata defaulting to null.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateUserParams(
  @param:Json(name = "identifier")
  val identifier: String,
  @param:Json(name = "user_metadata")
  val userMetadata: Any? = null,
)

/*
 * Holds an optional display name, icon, id and name for a user, each defaulting to null; id is
 * typed Any?, so any JSON value fits.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProtocolUserEntity(
  @Json(name = "displayName")
  public val displayName: String? = null,
  @Json(name = "icon")
  public val icon: String? = null,
  @Json(name = "id")
  public val id: Any? = null,
  @Json(name = "name")
  public val name: String? = null
)

/*
 * Holds a relying party's icon, id and name, each optional and null by default, with a generated
 * Moshi adapter.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProtocolRelyingPartyEntity(
  @Json(name = "icon")
  public val icon: String? = null,
  @Json(name = "id")
  public val id: String? = null,
  @Json(name = "name")
  public val name: String? = null
)

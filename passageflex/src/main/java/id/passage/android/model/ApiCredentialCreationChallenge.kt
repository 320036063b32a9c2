package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Server response for begin WebAuthn ceremony */
@JsonClass(generateAdapter = true)
public data class ApiCredentialCreationChallenge(
  @Json(name = "challenge")
  public val challenge: ApiProtocolCredentialCreation? = null,
  @Json(name = "id")
  public val id: String? = null
)

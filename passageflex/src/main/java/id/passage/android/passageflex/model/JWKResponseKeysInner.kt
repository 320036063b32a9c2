package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON Web Key
 */
@JsonClass(generateAdapter = true)
data class JWKResponseKeysInner (
  @param:Json(name = "alg") val alg: kotlin.String,
  @param:Json(name = "e") val e: kotlin.String,
  @param:Json(name = "kid") val kid: kotlin.String,
  @param:Json(name = "kty") val kty: kotlin.String,
  @param:Json(name = "n") val n: kotlin.String,
  @param:Json(name = "use") val use: kotlin.String
)

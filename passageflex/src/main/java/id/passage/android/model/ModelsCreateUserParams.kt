/*
 * Holds an optional identifier and an optional user_metadata object, both null by default, under
 * snake_case JSON keys.
 */
package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelsCreateUserParams (
    @Json(name = "identifier") val identifier: kotlin.String? = null,

    @Json(name = "user_metadata") val userMetadata: Object? = null
)

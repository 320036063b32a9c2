package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param alg The algorithm to use when creating a new key.
 * @param type Supported type of credential.
 */
@JsonClass(generateAdapter = true)
data class CredentialCreationPublicKeyPubKeyCredParamsInner (
    @Json(name = "alg") val alg: Int? = null,
    /* Supported type of credential. */
    @Json(name = "type") val type: String? = null
)

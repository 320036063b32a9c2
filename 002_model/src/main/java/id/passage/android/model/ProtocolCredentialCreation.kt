package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtocolCredentialCreation (
    @Json(name = "publicKey")
    val publicKey: ProtocolCredentialCreationPublicKey? = null,
)

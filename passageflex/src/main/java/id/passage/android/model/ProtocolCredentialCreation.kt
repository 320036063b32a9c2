package id.passage.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The same JSON object as the register handshake's creation options. */
typealias ProtocolCredentialCreationPublicKey = id.passage.android.passageflex.model.CredentialCreationPublicKey

@JsonClass(generateAdapter = true)
data class ProtocolCredentialCreation (
    @Json(name = "publicKey")
    val publicKey: ProtocolCredentialCreationPublicKey? = null,
)

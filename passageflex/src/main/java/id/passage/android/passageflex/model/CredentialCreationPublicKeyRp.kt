package id.passage.android.passageflex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param icon URL to an icon for this relying party.
 * @param id <span class=\"classifier\">RECOMMENDED</span> Description of the relying party. May be set to the domain of the Passage Tenant.
 * @param name Readable name of the relying party.
 */
@JsonClass(generateAdapter = true)
data class CredentialCreationPublicKeyRp (
    /* URL to an icon for this relying party. */
    @Json(name = "icon") val icon: String? = null,
    /* <span class=\"classifier\">RECOMMENDED</span> Description of the relying party. May be set to the domain of the Passage Tenant. */
    @Json(name = "id") val id: String? = null,
    /* Readable name of the relying party. */
    @Json(name = "name") val name: String? = null
)

/*
 * Stand-in for androidx.credentials' CredentialManager and the device's passkey provider behind
 * it (not served by the registries here). It is a plain stand-in, not an authenticator: each
 * application keeps its passkeys in memory, an EC P-256 key pair each, and the attestationObject
 * is the public key's X.509 encoding instead of CBOR.
 */
package androidx.credentials

import android.content.Context
import android.util.Base64
import androidx.credentials.exceptions.NoCredentialException
import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.util.UUID
import java.util.WeakHashMap

interface CredentialManager {
    suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        fun create(context: Context): CredentialManager = DevicePasskeys.of(context.applicationContext)
    }
}

private class Passkey(val id: String, val rpId: String, val userHandle: String, val attachment: String, val keys: KeyPair)

/** The passkeys one application holds. */
private class DevicePasskeys(private val context: Context) : CredentialManager {
    private val passkeys = mutableListOf<Passkey>()

    /**
     * Unlike the real CredentialManager, no prompt is shown and the context argument is ignored,
     * so creation never ends in cancellation or interruption.
     */
    override suspend fun createCredential(context: Context, request: CreateCredentialRequest): CreateCredentialResponse {
        val options = JSONObject((request as CreatePublicKeyCredentialRequest).requestJson)
        val attachment = options.optJSONObject("authenticatorSelection")?.optString("authenticatorAttachment")
            ?.ifEmpty { null } ?: "platform"
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val passkey = Passkey(encode(UUID.randomUUID().toString().toByteArray()),
            options.getJSONObject("rp").getString("id"), options.getJSONObject("user").getString("id"), attachment, keys)
        synchronized(passkeys) { passkeys.add(passkey) }
        val response = JSONObject()
            .put("clientDataJSON", encode(clientData("webauthn.create", options.getString("challenge"))))
            .put("attestationObject", encode(keys.public.encoded))
            .put("transports", JSONArray().put("internal"))
        return CreatePublicKeyCredentialResponse(credentialJson(passkey, response).toString())
    }

    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val options = JSONObject(request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>()
            .firstOrNull()?.requestJson ?: throw NoCredentialException("No passkey option in the request"))
        val rpId = options.getString("rpId")
        val allowed = options.optJSONArray("allowCredentials")?.let { list ->
            (0 until list.length()).map { list.getJSONObject(it).getString("id") }
        }
        val passkey = synchronized(passkeys) {
            // lastOrNull takes the newest matching passkey without asking, where the real manager
            // lets the user choose among several.
            passkeys.lastOrNull { it.rpId == rpId && (allowed.isNullOrEmpty() || it.id in allowed) }
        } ?: throw NoCredentialException("No passkey for $rpId on this device")
        val clientDataJson = clientData("webauthn.get", options.getString("challenge"))
        // rpIdHash, flags (user present and verified), signature counter 0
        val authenticatorData = sha256(rpId.toByteArray()) + byteArrayOf(0x05, 0, 0, 0, 0)
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(passkey.keys.private)
            update(authenticatorData + sha256(clientDataJson))
            sign()
        }
        val response = JSONObject()
            .put("clientDataJSON", encode(clientDataJson))
            .put("authenticatorData", encode(authenticatorData))
            .put("signature", encode(signature))
            .put("userHandle", passkey.userHandle)
        return GetCredentialResponse(PublicKeyCredential(credentialJson(passkey, response).toString()))
    }

    private fun credentialJson(passkey: Passkey, response: JSONObject) = JSONObject()
        .put("id", passkey.id)
        .put("rawId", passkey.id)
        .put("type", "public-key")
        .put("authenticatorAttachment", passkey.attachment)
        .put("clientExtensionResults", JSONObject())
        .put("response", response)

    private fun clientData(type: String, challenge: String): ByteArray = JSONObject()
        .put("type", type)
        .put("challenge", challenge)
        .put("origin", "android:apk-key-hash:" + encode(sha256(context.packageName.toByteArray())))
        .toString().toByteArray()

    companion object {
        private const val URL_SAFE = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        private val devices = WeakHashMap<Context, DevicePasskeys>()

        fun of(context: Context): DevicePasskeys = synchronized(devices) {
            devices.getOrPut(context) { DevicePasskeys(context) }
        }

        private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, URL_SAFE)

        private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
    }
}

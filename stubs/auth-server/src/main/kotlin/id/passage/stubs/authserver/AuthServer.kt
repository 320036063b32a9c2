/*
 * Stand-in for the auth server, a sign-in service that is not rebuilt here: a plain in-memory
 * server on 127.0.0.1 (a free port) that serves the four transaction calls the library makes.
 * An app's backend creates transactions and resolves nonces through in-process calls. Passkeys
 * are checked as the androidx.credentials stand-in makes them: the attestationObject is the
 * public key's X.509 encoding, and assertions are SHA256withECDSA signatures.
 */
package id.passage.stubs.authserver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AuthServer : AutoCloseable {
    private class Transaction(val appId: String, val userId: String, val register: Boolean)

    private class Handshake(
        val appId: String,
        val register: Boolean,
        val challenge: String,
        val transactionId: String?,
        val userId: String?,
        val authenticatorAttachment: String?,
    )

    private class Passkey(val appId: String, val userId: String, val publicKey: PublicKey, val authenticatorAttachment: String?)

    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    private val transactions = ConcurrentHashMap<String, Transaction>()
    private val handshakes = ConcurrentHashMap<String, Handshake>()
    private val passkeys = ConcurrentHashMap<String, Passkey>()
    private val nonces = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private val json: JsonAdapter<Map<String, Any?>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/apps/") { exchange -> handle(exchange) }
        start()
    }

    /** Where the library is to send its calls. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The backend's call: a transaction in which [userId] registers a passkey for [appId]. */
    fun createRegisterTransaction(appId: String, userId: String): String = newTransaction(Transaction(appId, userId, true))

    /** The backend's call: a transaction in which [userId] signs in to [appId]. */
    fun createAuthenticateTransaction(appId: String, userId: String): String = newTransaction(Transaction(appId, userId, false))

    /** The backend's call: the user whom a nonce was given for; a nonce resolves once. */
    fun resolveNonce(nonce: String): String? = nonces.remove(nonce)

    /** The backend's call: the authenticator attachment that each passkey of [userId] was asked for. */
    fun authenticatorAttachmentsOf(appId: String, userId: String): List<String?> =
        passkeys.values.filter { it.appId == appId && it.userId == userId }.map { it.authenticatorAttachment }

    override fun close() = server.stop(0)

    private fun newTransaction(transaction: Transaction): String =
        UUID.randomUUID().toString().also { transactions[it] = transaction }

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            // apps/{app_id}/{register|authenticate}/transactions/webauthn/{start|finish}
            val path = exchange.requestURI.path.trim('/').split('/')
            if (exchange.requestMethod != "POST" || path.size != 6 || path[3] != "transactions" || path[4] != "webauthn") {
                throw Failure(404, "not_found", "No such call")
            }
            val request = json.fromJson(exchange.requestBody.readBytes().decodeToString())!!
            200 to when ("${path[2]}/${path[5]}") {
                "register/start" -> registerStart(path[1], request)
                "register/finish" -> registerFinish(path[1], request)
                "authenticate/start" -> authenticateStart(path[1], request)
                "authenticate/finish" -> authenticateFinish(path[1], request)
                else -> throw Failure(404, "not_found", "No such call")
            }
        } catch (failure: Failure) {
            failure.status to mapOf("code" to failure.code, "error" to failure.message)
        } catch (e: Exception) {
            400 to mapOf("code" to "invalid_request", "error" to "Malformed request: $e")
        }
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun registerStart(appId: String, request: Map<String, Any?>): Map<String, Any?> {
        val transactionId = request["transaction_id"] as? String
        val transaction = transaction(appId, transactionId, register = true)
        val attachment = request["authenticator_attachment"] as? String
        val handshake = Handshake(appId, true, randomString(), transactionId, transaction.userId, attachment)
        val publicKey = mapOf(
            "rp" to mapOf("id" to rpId(appId), "name" to appId),
            "user" to mapOf("id" to encode(transaction.userId.toByteArray()), "name" to transaction.userId,
                "displayName" to transaction.userId),
            "challenge" to handshake.challenge,
            "pubKeyCredParams" to listOf(mapOf("alg" to -7, "type" to "public-key")),
            "timeout" to 60000,
            "authenticatorSelection" to mapOf("authenticatorAttachment" to attachment, "residentKey" to "required",
                "userVerification" to "preferred"),
            "attestation" to "none",
        )
        return mapOf("handshake" to newHandshake(handshake, publicKey), "transaction_id" to transactionId)
    }

    private fun registerFinish(appId: String, request: Map<String, Any?>): Map<String, Any?> {
        val handshake = takeHandshake(appId, request, register = true)
        val credential = request["handshake_response"] as Map<*, *>
        val response = credential["response"] as Map<*, *>
        if (!clientDataMatches(decode(response["clientDataJSON"]), "webauthn.create", handshake.challenge)) {
            throw Failure(400, "invalid_request", "The client data does not answer the handshake")
        }
        val publicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(decode(response["attestationObject"])))
        passkeys[credential["id"] as String] = Passkey(appId, handshake.userId!!, publicKey, handshake.authenticatorAttachment)
        return nonceFor(handshake, handshake.userId)
    }

    private fun authenticateStart(appId: String, request: Map<String, Any?>): Map<String, Any?> {
        val transactionId = request["transaction_id"] as? String
        val userId = transactionId?.let { transaction(appId, it, register = false).userId }
        val handshake = Handshake(appId, false, randomString(), transactionId, userId, null)
        val publicKey = mutableMapOf<String, Any?>(
            "challenge" to handshake.challenge,
            "rpId" to rpId(appId),
            "timeout" to 60000,
            "userVerification" to "preferred",
        )
        if (userId != null) {
            publicKey["allowCredentials"] = passkeys.filterValues { it.appId == appId && it.userId == userId }
                .keys.map { mapOf("id" to it, "type" to "public-key") }
        }
        return mapOf("handshake" to newHandshake(handshake, publicKey), "transaction_id" to transactionId)
    }

    private fun authenticateFinish(appId: String, request: Map<String, Any?>): Map<String, Any?> {
        val handshake = takeHandshake(appId, request, register = false)
        val loginFailed = if (handshake.transactionId == null) "discoverable_login_failed" else "webauthn_login_failed"
        val credential = request["handshake_response"] as Map<*, *>
        val response = credential["response"] as Map<*, *>
        val passkey = passkeys[credential["id"]]
            ?.takeIf { it.appId == appId && (handshake.userId == null || it.userId == handshake.userId) }
            ?: throw Failure(401, loginFailed, "Unknown credential")
        val clientData = decode(response["clientDataJSON"])
        val verified = Signature.getInstance("SHA256withECDSA").run {
            initVerify(passkey.publicKey)
            // The signature is checked over authenticatorData followed by the SHA-256 of
            // clientDataJSON, as WebAuthn signs it. This stub never parses authenticatorData
            // itself, so its RP ID hash, user-presence flag and signature counter go unchecked;
            // WebAuthn verification requires all three to be checked.
            update(decode(response["authenticatorData"]) + sha256(clientData))
            verify(decode(response["signature"]))
        }
        if (!verified || !clientDataMatches(clientData, "webauthn.get", handshake.challenge)) {
            throw Failure(401, loginFailed, "The assertion does not verify")
        }
        return nonceFor(handshake, passkey.userId)
    }

    private fun transaction(appId: String, transactionId: String?, register: Boolean): Transaction =
        transactions[transactionId ?: ""]?.takeIf { it.appId == appId && it.register == register }
            ?: throw Failure(400, "invalid_request", "Unknown transaction $transactionId")

    private fun newHandshake(handshake: Handshake, publicKey: Map<String, Any?>): Map<String, Any?> {
        val id = UUID.randomUUID().toString()
        handshakes[id] = handshake
        return mapOf("id" to id, "challenge" to mapOf("publicKey" to publicKey))
    }

    private fun takeHandshake(appId: String, request: Map<String, Any?>, register: Boolean): Handshake =
        handshakes.remove(request["handshake_id"] as? String ?: "")
            ?.takeIf { it.appId == appId && it.register == register && it.transactionId == request["transaction_id"] }
            ?: throw Failure(400, "invalid_request", "Unknown handshake")

    private fun nonceFor(handshake: Handshake, userId: String): Map<String, Any?> {
        handshake.transactionId?.let { transactions.remove(it) }
        val nonce = randomString()
        nonces[nonce] = userId
        return mapOf("nonce" to nonce)
    }

    /**
     * Only the type and challenge are compared. This stub never reads the client data's origin,
     * while WebAuthn verification requires that origin to match the relying party.
     */
    private fun clientDataMatches(clientDataJson: ByteArray, type: String, challenge: String): Boolean {
        val clientData = json.fromJson(clientDataJson.decodeToString())!!
        return clientData["type"] == type && clientData["challenge"] == challenge
    }

    private fun rpId(appId: String) = "$appId.localhost"

    private fun randomString() = encode(ByteArray(32).also { random.nextBytes(it) })

    private fun encode(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun decode(value: Any?): ByteArray = Base64.getUrlDecoder().decode(value as String)

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)
}

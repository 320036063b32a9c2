/*
 * Turns a transaction id into the server's nonce through three steps that must run in order and
 * are joined only by JSON. The start answer's publicKey options are written back out with Moshi as
 * the request JSON Credential Manager takes. The JSON Credential Manager returns is then parsed
 * into the model the finish call posts. The finish request carries the start answer's handshake id
 * and the same transaction id. Server calls run on Dispatchers.IO because TransactionsApi blocks,
 * while Credential Manager calls stay on the caller's context.
 */
package id.passage.passageflex

import android.app.Activity
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import id.passage.android.passageflex.model.AuthenticateWebAuthnFinishWithTransactionRequest
import id.passage.android.passageflex.model.AuthenticateWebAuthnStartWithTransactionRequest
import id.passage.android.passageflex.model.AuthenticatorAttachment
import id.passage.android.passageflex.model.CredentialAssertionResponse
import id.passage.android.passageflex.model.CredentialCreationPublicKey
import id.passage.android.passageflex.model.CredentialCreationResponse
import id.passage.android.passageflex.model.ProtocolCredentialAssertion1PublicKey
import id.passage.android.passageflex.model.RegisterWebAuthnFinishWithTransactionRequest
import id.passage.android.passageflex.model.RegisterWebAuthnStartWithTransactionRequest
import id.passage.passageflex.client.apis.TransactionsApi
import id.passage.passageflex.client.infrastructure.Serializer
import id.passage.passageflex.exceptions.AuthenticateException
import id.passage.passageflex.exceptions.RegisterException
import id.passage.passageflex.models.PasskeyCreationOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a passkey ceremony: the auth server's start call, Credential Manager, the finish call.
 * Any failure leaves as a RegisterException or AuthenticateException subtype.
 */
internal object PassagePasskeyAuthentication {
    suspend fun register(transactionId: String, activity: Activity, appId: String, options: PasskeyCreationOptions?): String? {
        try {
            val api = TransactionsApi()
            // A null options and a null attachment inside it both give platform, so the start
            // request always names an attachment.
            val attachment = options?.authenticatorAttachment ?: AuthenticatorAttachment.platform
            // TransactionsApi runs OkHttp synchronously, so each server call is moved to the IO
            // dispatcher.
            val start = withContext(Dispatchers.IO) {
                api.registerWebAuthnStartWithTransaction(appId, RegisterWebAuthnStartWithTransactionRequest(transactionId, attachment))
            }
            // Moshi leaves out null fields by default, so options the server did not send are
            // absent from the JSON rather than written as null.
            val creationOptions = Serializer.moshi.adapter(CredentialCreationPublicKey::class.java)
                .toJson(start.handshake.challenge.publicKey)
            // A response of another type fails the cast, and that ClassCastException goes through
            // RegisterException.convert like any other failure.
            val created = CredentialManager.create(activity)
                .createCredential(activity, CreatePublicKeyCredentialRequest(creationOptions)) as CreatePublicKeyCredentialResponse
            // A JSON null from Credential Manager fails the !! with a NullPointerException, which
            // also ends in the catch.
            val credential = Serializer.moshi.adapter(CredentialCreationResponse::class.java)
                .fromJson(created.registrationResponseJson)!!
            val nonce = withContext(Dispatchers.IO) {
                api.registerWebAuthnFinishWithTransaction(
                    appId, RegisterWebAuthnFinishWithTransactionRequest(start.handshake.id, credential, transactionId)
                )
            }
            return nonce.nonce
        } catch (e: Exception) {
            throw RegisterException.convert(e)
        }
    }

    /**
     * transactionId may be null; the start and finish requests then both carry a null transaction
     * id.
     */
    suspend fun authenticate(transactionId: String?, activity: Activity, appId: String): String? {
        try {
            val api = TransactionsApi()
            val start = withContext(Dispatchers.IO) {
                api.authenticateWebAuthnStartWithTransaction(appId, AuthenticateWebAuthnStartWithTransactionRequest(transactionId))
            }
            val requestOptions = Serializer.moshi.adapter(ProtocolCredentialAssertion1PublicKey::class.java)
                .toJson(start.handshake.challenge.publicKey)
            val result = CredentialManager.create(activity)
                .getCredential(activity, GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestOptions))))
            // The cast expects a PublicKeyCredential, the only option type this request asks for.
            val assertion = Serializer.moshi.adapter(CredentialAssertionResponse::class.java)
                .fromJson((result.credential as PublicKeyCredential).authenticationResponseJson)!!
            val nonce = withContext(Dispatchers.IO) {
                api.authenticateWebAuthnFinishWithTransaction(
                    appId, AuthenticateWebAuthnFinishWithTransactionRequest(start.handshake.id, assertion, transactionId)
                )
            }
            return nonce.nonce
        } catch (e: Exception) {
            // The same conversion as in register, but into AuthenticateException's types.
            throw AuthenticateException.convert(e)
        }
    }
}

/*
 * Maps the four ceremony calls to POSTs under apps/{appId}/. Each call sends a request model and
 * reads a response model through ApiClient.post. Register and authenticate differ only in the path
 * segment after the app id, and both finish calls answer with a Nonce. The default constructor
 * argument reads the base URL system property when the object is built, so that property must be
 * set first or construction throws IllegalStateException.
 */
package id.passage.passageflex.client.apis

import id.passage.android.passageflex.model.AuthenticateWebAuthnFinishWithTransactionRequest
import id.passage.android.passageflex.model.AuthenticateWebAuthnStartWithTransactionRequest
import id.passage.android.passageflex.model.AuthenticateWebAuthnStartWithTransactionResponse
import id.passage.android.passageflex.model.Nonce
import id.passage.android.passageflex.model.RegisterWebAuthnFinishWithTransactionRequest
import id.passage.android.passageflex.model.RegisterWebAuthnStartWithTransactionRequest
import id.passage.android.passageflex.model.RegisterWebAuthnStartWithTransactionResponse
import id.passage.passageflex.client.infrastructure.ApiClient

/** The auth server's passkey transaction calls. Each blocks: call it off the main thread. */
class TransactionsApi(basePath: String = defaultBasePath) : ApiClient(basePath) {
    /**
     * The path has no leading slash; ApiClient adds its parts as segments after the base URL's
     * path.
     */
    fun registerWebAuthnStartWithTransaction(
        appId: String,
        request: RegisterWebAuthnStartWithTransactionRequest,
    ): RegisterWebAuthnStartWithTransactionResponse =
        post("apps/$appId/register/transactions/webauthn/start", request, RegisterWebAuthnStartWithTransactionResponse::class.java)

    fun registerWebAuthnFinishWithTransaction(appId: String, request: RegisterWebAuthnFinishWithTransactionRequest): Nonce =
        post("apps/$appId/register/transactions/webauthn/finish", request, Nonce::class.java)

    fun authenticateWebAuthnStartWithTransaction(
        appId: String,
        request: AuthenticateWebAuthnStartWithTransactionRequest,
    ): AuthenticateWebAuthnStartWithTransactionResponse =
        post("apps/$appId/authenticate/transactions/webauthn/start", request, AuthenticateWebAuthnStartWithTransactionResponse::class.java)

    fun authenticateWebAuthnFinishWithTransaction(appId: String, request: AuthenticateWebAuthnFinishWithTransactionRequest): Nonce =
        post("apps/$appId/authenticate/transactions/webauthn/finish", request, Nonce::class.java)
}

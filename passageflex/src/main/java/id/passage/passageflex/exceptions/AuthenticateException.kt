/*
 * Defines the base authentication exception and a converter that maps any exception from an
 * authentication attempt onto one of its subclasses. convert dispatches by type. Credential
 * manager retrieval errors map one-to-one onto matching subclasses. Client errors are mapped by
 * the code parsed from their error body. Server errors become AuthenticateServerException. Every
 * unmatched case, at any level, falls back to the base class, so catching AuthenticateException
 * covers every result convert can return.
 */
package id.passage.passageflex.exceptions

import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException

import id.passage.android.passageflex.model.Model400Code
import id.passage.android.passageflex.model.Model401Code
import id.passage.passageflex.client.infrastructure.ClientException
import id.passage.passageflex.client.infrastructure.ServerException

/**
 * Base exception for authenticate-related exceptions. It should be used as a catch-all
 * for any unaccounted for errors.
 */
public open class AuthenticateException(message: String): PassageFlexException(message) {
    public companion object {
        /**
         * The message falls back to toString() when the exception carries none, but only the
         * server and fallback branches use it, since the other two branches build their own
         * messages.
         */
        internal fun convert(e: Exception): AuthenticateException {
            val message = e.message ?: e.toString()
            return when (e) {
                is GetCredentialException -> convertGetCredentialException(e)
                is ClientException -> convertClientException(e)
                is ServerException -> {
                    AuthenticateServerException(message)
                }
                else -> AuthenticateException(message)
            }
        }

        /**
         * The message comes from the parsed body's error field, not from the exception. A null
         * parse result or a null field yields an empty message. A null or unrecognised code, for
         * example a body without a code, falls through to the base class.
         */
        private fun convertClientException(e: ClientException): AuthenticateException {
            val error = parseClientException(e)
            val message = error?.error ?: ""
            return when (error?.code) {
                Model400Code.request.toString() -> AuthenticateInvalidRequestException(message)
                // Only the authentication path maps a discoverable login failure.
                // RegisterException has no such branch.
                Model401Code.discoverableLoginFailed.toString() -> AuthenticateDiscoverableLoginException(message)
                Model401Code.webauthnLoginFailed.toString() -> AuthenticateCredentialException(message)
                else -> AuthenticateException(message)
            }
        }

        /**
         * Retrieval errors of any other subtype keep their message but become the plain base
         * class.
         */
        private fun convertGetCredentialException(e: GetCredentialException): AuthenticateException {
            val message = e.message ?: e.toString()
            return when (e) {
                is GetCredentialCancellationException ->
                    AuthenticateCancellationException(message)
                is GetCredentialInterruptedException ->
                    AuthenticateInterruptedException(message)
                is GetCredentialProviderConfigurationException ->
                    AuthenticateConfigurationException(message)
                is GetCredentialUnsupportedException ->
                    AuthenticateUnsupportedException(message)
                is NoCredentialException ->
                    AuthenticateNoCredentialException(message)
                else -> AuthenticateException(message)
            }
        }
    }
}

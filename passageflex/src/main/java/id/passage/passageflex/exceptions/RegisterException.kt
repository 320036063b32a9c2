/*
 * Defines the base registration exception and a converter that maps any exception from a
 * registration attempt onto one of its subclasses. Credential manager creation errors map by
 * subtype, and client errors map by the code in their parsed error body. ServerException becomes
 * RegisterServerException, and everything else becomes the base class. It mirrors
 * AuthenticateException but has no discoverable-login case and adds a no-create-option case. Any
 * unmatched input still yields a RegisterException, so one catch covers all outcomes.
 */
package id.passage.passageflex.exceptions

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException

import id.passage.android.passageflex.model.Model400Code
import id.passage.android.passageflex.model.Model401Code
import id.passage.passageflex.client.infrastructure.ClientException
import id.passage.passageflex.client.infrastructure.ServerException

/**
 * Base exception for register-related exceptions. It should be used for
 * exceptions that aren't able to be caught with more specific exceptions.
 */
public open class RegisterException(message: String) : PassageFlexException(message) {
    public companion object {
        /**
         * Creation errors are checked first. The computed message is used only by the server and
         * fallback branches.
         */
        internal fun convert(e: Exception): RegisterException {
            val message = e.message ?: e.toString()
            return when (e) {
                is CreateCredentialException -> convertCreateCredentialException(e)
                is ClientException -> convertClientException(e)
                is ServerException -> RegisterServerException(message)
                else -> RegisterException(message)
            }
        }

        /**
         * The message is the body's error text, or empty when parsing or the field yields null. A
         * null or unlisted code, for example a discoverable-login failure, falls through to the
         * base class.
         */
        private fun convertClientException(e: ClientException): RegisterException {
            val error = PassageFlexException.parseClientException(e)
            val message = error?.error ?: ""
            return when (error?.code) {
                Model400Code.request.toString() -> RegisterInvalidRequestException(
                    message
                )
                Model401Code.webauthnLoginFailed.toString() -> RegisterCredentialException(
                    message
                )
                else -> RegisterException(message)
            }
        }

        /**
         * Creation errors of any other subtype keep their message but become the plain base class.
         */
        private fun convertCreateCredentialException(e: CreateCredentialException): RegisterException {
            val message = e.message ?: e.toString()
            return when (e) {
                is CreateCredentialCancellationException ->
                    RegisterCancellationException(message)
                is CreateCredentialInterruptedException ->
                    RegisterInterruptedException(message)
                is CreateCredentialProviderConfigurationException ->
                    RegisterConfigurationException(message)
                is CreateCredentialNoCreateOptionException ->
                    RegisterNoCreateOptionException(message)
                is CreateCredentialUnsupportedException ->
                    RegisterUnsupportedException(message)
                else -> RegisterException(message)
            }
        }
    }
}

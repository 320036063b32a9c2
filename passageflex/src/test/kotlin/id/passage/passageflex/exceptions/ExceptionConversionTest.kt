/*
 * Pins how RegisterException.convert and AuthenticateException.convert turn any failure into one
 * of their own types, checking both the exact class and the message. Credential Manager exceptions
 * map by type. A ClientException maps by the code field of its body's JSON and takes its message
 * from the error field. A ServerException maps to the Server subtype and keeps its message, and
 * anything else becomes the base class.
 */
package id.passage.passageflex.exceptions

import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialInterruptedException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import id.passage.passageflex.client.infrastructure.ClientError
import id.passage.passageflex.client.infrastructure.ClientException
import id.passage.passageflex.client.infrastructure.ServerException
import org.junit.Assert.assertEquals
import org.junit.Test

class ExceptionConversionTest {
    /**
     * Builds the exception ApiClient throws for a 4xx answer, with body as the raw response text.
     */
    private fun clientException(body: String?) =
        ClientException("Client error : 400", ClientError(body))

    /**
     * The error body shape the conversions read: a code, plus the message to pass on.
     */
    private fun error(code: String) = """{"code":"$code","error":"told by the server"}"""

    /**
     * Comparing javaClass requires the exact class, so a subclass of the expected type fails.
     */
    private fun assertConverted(expected: Class<*>, message: String, actual: Exception) {
        assertEquals(expected, actual.javaClass)
        assertEquals(message, actual.message)
    }

    @Test
    fun registerMapsCredentialManagerFailures() {
        assertConverted(RegisterCancellationException::class.java, "cancelled",
            RegisterException.convert(CreateCredentialCancellationException("cancelled")))
        assertConverted(RegisterInterruptedException::class.java, "interrupted",
            RegisterException.convert(CreateCredentialInterruptedException("interrupted")))
        assertConverted(RegisterConfigurationException::class.java, "no provider",
            RegisterException.convert(CreateCredentialProviderConfigurationException("no provider")))
        assertConverted(RegisterNoCreateOptionException::class.java, "no option",
            RegisterException.convert(CreateCredentialNoCreateOptionException("no option")))
        assertConverted(RegisterUnsupportedException::class.java, "unsupported",
            RegisterException.convert(CreateCredentialUnsupportedException("unsupported")))
        // An anonymous CreateCredentialException subclass matches no known type, so it falls back
        // to the base class and keeps its message.
        assertConverted(RegisterException::class.java, "other",
            RegisterException.convert(object : CreateCredentialException("other") {}))
    }

    @Test
    fun registerMapsServerAnswers() {
        assertConverted(RegisterInvalidRequestException::class.java, "told by the server",
            RegisterException.convert(clientException(error("invalid_request"))))
        assertConverted(RegisterCredentialException::class.java, "told by the server",
            RegisterException.convert(clientException(error("webauthn_login_failed"))))
        // discoverable_login_failed has its own type only on the authenticate side; register gives
        // the base class, still with the server's message.
        assertConverted(RegisterException::class.java, "told by the server",
            RegisterException.convert(clientException(error("discoverable_login_failed"))))
        // A null body and a body that is not JSON both give the base class with an empty message,
        // not the exception's own "Client error : 400".
        assertConverted(RegisterException::class.java, "", RegisterException.convert(clientException(null)))
        assertConverted(RegisterException::class.java, "", RegisterException.convert(clientException("Bad Request")))
        // A ServerException keeps its own message, since it carries no body here.
        assertConverted(RegisterServerException::class.java, "Server error : 500",
            RegisterException.convert(ServerException("Server error : 500")))
    }

    @Test
    fun registerKeepsAnyOtherFailureAsItsBase() {
        // A network timeout keeps its message but gets no subtype of its own.
        assertConverted(RegisterException::class.java, "timeout",
            RegisterException.convert(java.net.SocketTimeoutException("timeout")))
        // The expected message is the cause's toString(), which for an exception without a message
        // is its class name.
        assertConverted(RegisterException::class.java, "java.lang.IllegalStateException",
            RegisterException.convert(IllegalStateException()))
    }

    @Test
    fun authenticateMapsCredentialManagerFailures() {
        assertConverted(AuthenticateCancellationException::class.java, "cancelled",
            AuthenticateException.convert(GetCredentialCancellationException("cancelled")))
        assertConverted(AuthenticateInterruptedException::class.java, "interrupted",
            AuthenticateException.convert(GetCredentialInterruptedException("interrupted")))
        assertConverted(AuthenticateConfigurationException::class.java, "no provider",
            AuthenticateException.convert(GetCredentialProviderConfigurationException("no provider")))
        assertConverted(AuthenticateUnsupportedException::class.java, "unsupported",
            AuthenticateException.convert(GetCredentialUnsupportedException("unsupported")))
        // NoCredentialException has a counterpart only on the authenticate side.
        assertConverted(AuthenticateNoCredentialException::class.java, "none",
            AuthenticateException.convert(NoCredentialException("none")))
        assertConverted(AuthenticateException::class.java, "other",
            AuthenticateException.convert(object : GetCredentialException("other") {}))
    }

    @Test
    fun authenticateMapsServerAnswers() {
        assertConverted(AuthenticateInvalidRequestException::class.java, "told by the server",
            AuthenticateException.convert(clientException(error("invalid_request"))))
        assertConverted(AuthenticateCredentialException::class.java, "told by the server",
            AuthenticateException.convert(clientException(error("webauthn_login_failed"))))
        assertConverted(AuthenticateDiscoverableLoginException::class.java, "told by the server",
            AuthenticateException.convert(clientException(error("discoverable_login_failed"))))
        // A parsable body with an unknown code keeps the server's message on the base class.
        assertConverted(AuthenticateException::class.java, "told by the server",
            AuthenticateException.convert(clientException(error("user_has_no_passkeys"))))
        assertConverted(AuthenticateException::class.java, "", AuthenticateException.convert(clientException("")))
        // take(20) leaves {"code":"invalid_req, which is broken JSON, so even a known code's
        // prefix is lost and the base class comes back with an empty message.
        assertConverted(AuthenticateException::class.java, "",
            AuthenticateException.convert(clientException(error("invalid_request").take(20))))
        // Both 500 and 503 are expected to give the Server subtype, each keeping its message.
        assertConverted(AuthenticateServerException::class.java, "Server error : 503",
            AuthenticateException.convert(ServerException("Server error : 503")))
    }

    @Test
    fun authenticateKeepsAnyOtherFailureAsItsBase() {
        // As on the register side, a cause without a message is expected to pass on its class
        // name.
        assertConverted(AuthenticateException::class.java, "java.lang.IllegalStateException",
            AuthenticateException.convert(IllegalStateException()))
    }
}

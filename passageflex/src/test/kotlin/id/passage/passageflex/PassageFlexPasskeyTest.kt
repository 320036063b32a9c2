/*
 * Runs full passkey ceremonies through PassageFlexPasskey on a Robolectric activity against an
 * AuthServer. Each nonce is checked by asking the server which user it resolves to. setUp points
 * ApiClient's base URL property at that server before building the PassageFlexPasskey, and
 * tearDown closes the server. The failure tests check which Register or Authenticate subtype
 * reaches the caller for an unknown transaction, a missing passkey, another user's passkey and a
 * 503 answer.
 */
package id.passage.passageflex

import android.app.Activity
import id.passage.android.passageflex.model.AuthenticatorAttachment
import id.passage.passageflex.client.infrastructure.ApiClient
import com.sun.net.httpserver.HttpServer
import id.passage.passageflex.exceptions.AuthenticateCredentialException
import id.passage.passageflex.exceptions.AuthenticateInvalidRequestException
import id.passage.passageflex.exceptions.AuthenticateNoCredentialException
import id.passage.passageflex.exceptions.RegisterInvalidRequestException
import id.passage.passageflex.exceptions.RegisterServerException
import id.passage.passageflex.models.PasskeyCreationOptions
import id.passage.stubs.authserver.AuthServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PassageFlexPasskeyTest {
    private val appId = "app-1"
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets a fresh server.
     */
    private val server = AuthServer()
    private lateinit var passkey: PassageFlexPasskey

    @Before
    fun setUp() {
        System.setProperty(ApiClient.baseUrlKey, server.baseUrl)
        passkey = PassageFlexPasskey(Robolectric.buildActivity(Activity::class.java).setup().get(), appId)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun registersThenAuthenticatesWithAndWithoutATransaction() = runBlocking {
        val registered = passkey.register(server.createRegisterTransaction(appId, "user-1"))!!
        assertEquals("user-1", server.resolveNonce(registered))
        // Given no options, register is expected to ask the server for platform.
        assertEquals(listOf("platform"), server.authenticatorAttachmentsOf(appId, "user-1"))

        val authenticated = passkey.authenticate(server.createAuthenticateTransaction(appId, "user-1"))!!
        assertEquals("user-1", server.resolveNonce(authenticated))

        // Without a transaction id the login is still expected to resolve to user-1, through the
        // passkey registered above.
        val discovered = passkey.authenticate()!!
        assertEquals("user-1", server.resolveNonce(discovered))
    }

    @Test
    fun registerAsksTheServerForTheGivenAttachment() = runBlocking {
        val transactionId = server.createRegisterTransaction(appId, "user-2")
        passkey.register(transactionId, PasskeyCreationOptions(AuthenticatorAttachment.crossPlatform))
        assertEquals(listOf("cross-platform"), server.authenticatorAttachmentsOf(appId, "user-2"))
    }

    @Test
    fun unknownTransactionsAreInvalidRequests() {
        assertThrows(RegisterInvalidRequestException::class.java) { runBlocking { passkey.register("made-up") } }
        assertThrows(AuthenticateInvalidRequestException::class.java) { runBlocking { passkey.authenticate("made-up") } }
    }

    @Test
    fun authenticatingWithoutAPasskeyOnTheDeviceFails() {
        assertThrows(AuthenticateNoCredentialException::class.java) { runBlocking { passkey.authenticate() } }
    }

    @Test
    fun aPasskeyOfAnotherUserFailsTheTransactionsLogin() = runBlocking {
        // The only passkey made here belongs to user-1, so user-3's transaction is expected to
        // fail as AuthenticateCredentialException.
        passkey.register(server.createRegisterTransaction(appId, "user-1"))
        val transactionId = server.createAuthenticateTransaction(appId, "user-3")
        assertThrows(AuthenticateCredentialException::class.java) { runBlocking { passkey.authenticate(transactionId) } }
        // Unit makes the test return Unit instead of the result of assertThrows, because JUnit 4
        // requires test methods to return void.
        Unit
    }

    @Test
    fun serverFailuresLeaveAsServerExceptions() {
        // Port 0 lets the system pick a free port, which is read back through failing.address.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path answers 503 with no body, since a length of -1 means no response body.
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        try {
            // Overrides the URL set in setUp; the test expects the next register call to reach
            // this failing server.
            System.setProperty(ApiClient.baseUrlKey, "http://127.0.0.1:${failing.address.port}/")
            assertThrows(RegisterServerException::class.java) { runBlocking { passkey.register("tx") } }
        } finally {
            failing.stop(0)
        }
    }
}

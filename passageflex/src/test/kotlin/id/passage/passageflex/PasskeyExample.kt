/*
 * Shows the sequence an app follows: register with a transaction, authenticate with one, then
 * authenticate with none. Each nonce is printed beside the user the server resolves it to. use
 * closes the server even when a step throws.
 */
package id.passage.passageflex

import android.app.Activity
import id.passage.passageflex.client.infrastructure.ApiClient
import id.passage.stubs.authserver.AuthServer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The library's start: an app's part, on Robolectric against the stand-in auth server.
 * Run it with the command in the README; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class PasskeyExample {
    @Test
    fun run() = runBlocking {
        AuthServer().use { server ->
            System.setProperty(ApiClient.baseUrlKey, server.baseUrl)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val passkey = PassageFlexPasskey(activity, "example-app")

            // register and authenticate return String?, so !! stops the example with a
            // NullPointerException on a null nonce.
            val registered = passkey.register(server.createRegisterTransaction("example-app", "ada"))!!
            println("register: nonce $registered is user ${server.resolveNonce(registered)}")
            val authenticated = passkey.authenticate(server.createAuthenticateTransaction("example-app", "ada"))!!
            println("authenticate: nonce $authenticated is user ${server.resolveNonce(authenticated)}")
            val discovered = passkey.authenticate()!!
            println("authenticate without a transaction: nonce $discovered is user ${server.resolveNonce(discovered)}")
        }
    }
}

/*
 * Wraps an Activity and app ID so passkey registration and sign-in need only a transaction ID;
 * both suspend calls forward to PassagePasskeyAuthentication and return its nullable string.
 */
package id.passage.passageflex

import android.app.Activity
import id.passage.passageflex.models.PasskeyCreationOptions

class PassageFlexPasskey(val activity: Activity, val appId: String) {
    suspend fun register(transactionId: String, options: PasskeyCreationOptions? = null): String? {
        return PassagePasskeyAuthentication.register(transactionId, activity, appId, options)
    }

    suspend fun authenticate(transactionId: String? = null): String? {
        return PassagePasskeyAuthentication.authenticate(transactionId, activity, appId)
    }
}

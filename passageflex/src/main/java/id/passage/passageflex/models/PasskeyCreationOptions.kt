/*
 * Carries the authenticator attachment that a caller may pass into passkey registration.
 */
package id.passage.passageflex.models

import id.passage.android.passageflex.model.AuthenticatorAttachment

data class PasskeyCreationOptions(
    val authenticatorAttachment: AuthenticatorAttachment
)

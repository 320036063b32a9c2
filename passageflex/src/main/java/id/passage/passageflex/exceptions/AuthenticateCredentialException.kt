/*
 * Authentication failure raised when the server's error code matches
 * Model401Code.webauthnLoginFailed.
 */
package id.passage.passageflex.exceptions

public class AuthenticateCredentialException(message: String) : AuthenticateException(message)

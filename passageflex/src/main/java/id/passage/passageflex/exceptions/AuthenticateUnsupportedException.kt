/*
 * Authentication failure raised when the credential provider reports the request as unsupported.
 */
package id.passage.passageflex.exceptions

public class AuthenticateUnsupportedException(message: String) : AuthenticateException(message)

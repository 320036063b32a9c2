/*
 * Authentication failure raised when retrieving a credential is canceled.
 */
package id.passage.passageflex.exceptions

public class AuthenticateCancellationException(message: String) : AuthenticateException(message)

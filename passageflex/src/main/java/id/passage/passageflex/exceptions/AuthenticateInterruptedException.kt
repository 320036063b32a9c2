/*
 * Authentication failure raised when credential retrieval is interrupted.
 */
package id.passage.passageflex.exceptions

public class AuthenticateInterruptedException(message: String) : AuthenticateException(message)

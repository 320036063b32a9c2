/*
 * Authentication failure raised when no credential is available for retrieval.
 */
package id.passage.passageflex.exceptions

public class AuthenticateNoCredentialException(message: String) : AuthenticateException(message)

/*
 * Authentication failure raised when the server's error code matches
 * Model401Code.discoverableLoginFailed.
 */
package id.passage.passageflex.exceptions

public class AuthenticateDiscoverableLoginException(message: String) : AuthenticateException(message)

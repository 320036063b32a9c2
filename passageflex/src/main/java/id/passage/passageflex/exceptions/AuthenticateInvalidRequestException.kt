/*
 * Authentication failure raised when the server's error code matches Model400Code.request.
 */
package id.passage.passageflex.exceptions

public class AuthenticateInvalidRequestException(message: String) : AuthenticateException(message)

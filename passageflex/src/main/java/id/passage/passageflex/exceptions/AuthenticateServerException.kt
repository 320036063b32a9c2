/*
 * Authentication failure raised for any ServerException reaching the converter.
 */
package id.passage.passageflex.exceptions

public class AuthenticateServerException(message: String) : AuthenticateException(message)

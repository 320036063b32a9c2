/*
 * Authentication failure raised when the credential provider reports a configuration problem.
 */
package id.passage.passageflex.exceptions

public class AuthenticateConfigurationException(message: String) : AuthenticateException(message)

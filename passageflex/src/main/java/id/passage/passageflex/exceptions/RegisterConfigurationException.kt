package id.passage.passageflex.exceptions

/**
 * Registration failed because of a configuration error. This exception is thrown
 * when you receive a [androidx.credentials.exceptions.CreateCredentialProviderConfigurationException].
 */
public class RegisterConfigurationException(message: String) : RegisterException(message)

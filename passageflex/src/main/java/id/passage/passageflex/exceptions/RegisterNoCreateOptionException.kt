package id.passage.passageflex.exceptions

/**
 * Registration failed because no valid configurations could be created from
 * your request. This exception is thrown when you receive a
 * [androidx.credentials.exceptions.CreateCredentialNoCreateOptionException].
 */
public class RegisterNoCreateOptionException(message: String) : RegisterException(message)

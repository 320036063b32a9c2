package id.passage.passageflex.exceptions

/**
 * Registration failed because your request is attempting to access an
 * unsupported resource. This exception is thrown when you receive a
 * [androidx.credentials.exceptions.CreateCredentialUnsupportedException].
 */
public class RegisterUnsupportedException(message: String) : RegisterException(message)

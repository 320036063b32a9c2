package id.passage.passageflex.exceptions

/**
 * Registration failed because of an interruption to the command. This
 * exception is thrown when you receive a [androidx.credentials.exceptions.CreateCredentialInterruptedException].
 */
public class RegisterInterruptedException(message: String) : RegisterException(message)

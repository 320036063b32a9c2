package id.passage.passageflex.exceptions

/**
 * Registration failed because the user canceled the registration request. This
 * exception is thrown when you receive a [androidx.credentials.exceptions.CreateCredentialCancellationException].
 */
public class RegisterCancellationException(message: String) : RegisterException(message)

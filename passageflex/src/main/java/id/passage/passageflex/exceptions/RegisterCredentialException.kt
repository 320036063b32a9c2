package id.passage.passageflex.exceptions

/**
 * Registration failed because of an error while creating a credential. This
 * exception is thrown when the server responds with a
 * `Model401Code.webauthnLoginFailed`.
 */
public class RegisterCredentialException(message: String) : RegisterException(message)

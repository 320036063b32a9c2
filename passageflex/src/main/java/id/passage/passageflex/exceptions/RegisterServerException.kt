package id.passage.passageflex.exceptions

/**
 * Registration failed because of an issue with the backend server. This
 * exception is thrown when you receive a `ServerException`.
 */
public class RegisterServerException(message: String) : RegisterException(message)

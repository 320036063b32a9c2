package id.passage.passageflex.exceptions

/**
 * Registration failed because your client is sending an invalid request. This
 * exception is thrown when the server responds with a `Model400Code.request`.
 */
public class RegisterInvalidRequestException(message: String) : RegisterException(message)

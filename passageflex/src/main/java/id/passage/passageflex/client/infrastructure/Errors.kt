package id.passage.passageflex.client.infrastructure

/** The server answered with a 4xx status. */
open class ClientException(message: String? = null, val response: Response? = null) : RuntimeException(message)

/** The server answered with a 5xx status. */
open class ServerException(message: String? = null, val response: Response? = null) : RuntimeException(message)

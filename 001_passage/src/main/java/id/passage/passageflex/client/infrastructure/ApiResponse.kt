package id.passage.passageflex.client.infrastructure

/** An HTTP answer that was not a success. */
interface Response {
    val statusCode: Int
}

/** A 4xx answer; [body] is the response's text. */
class ClientError(val message: String? = null, val body: Any? = null, override val statusCode: Int = -1) : Response

/** A 5xx answer; [body] is the response's text. */
class ServerError(val message: String? = null, val body: Any? = null, override val statusCode: Int = -1) : Response

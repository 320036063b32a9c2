package id.passage.passageflex.client.infrastructure

/** An HTTP answer that was not a success. */
interface Response

/** A 4xx answer; [body] is the response's text. */
class ClientError(val body: Any? = null) : Response

/** A 5xx answer; [body] is the response's text. */
class ServerError(val body: Any? = null) : Response

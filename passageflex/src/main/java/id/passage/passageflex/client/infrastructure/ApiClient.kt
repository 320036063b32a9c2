/*
 * Posts JSON over OkHttp and turns the answer into a model or an exception. Success bodies are
 * parsed with the shared Moshi, 4xx and 5xx answers become ClientException or ServerException
 * holding the raw body text, and any other status is rejected. Clients built without their own
 * OkHttpClient share one that is built lazily.
 */
package id.passage.passageflex.client.infrastructure

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

open class ApiClient(val baseUrl: String, val client: OkHttpClient = defaultClient) {
    companion object {
        /** The system property that holds the auth server's base URL. */
        const val baseUrlKey: String = "id.passage.passageflex.client.baseUrl"

        /**
         * Read on every access, so changing the property affects the next client built with the
         * default.
         */
        val defaultBasePath: String
            get() = System.getProperty(baseUrlKey) ?: throw IllegalStateException("$baseUrlKey is not set")

        val defaultClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

        private val jsonMediaType = "application/json".toMediaType()
    }

    /**
     * Posts [body] as JSON to [path] under the base URL and reads the answer as [responseType].
     * A 4xx answer throws ClientException and a 5xx ServerException, each with the answer's text.
     */
    protected fun <T> post(path: String, body: Any, responseType: Class<T>): T {
        val url = baseUrl.toHttpUrl().newBuilder().addPathSegments(path).build()
        // The adapter is chosen by the body's runtime class, so the JSON uses that request model's
        // @Json names.
        val requestBody = Serializer.moshi.adapter(body.javaClass).toJson(body).toRequestBody(jsonMediaType)
        val request = Request.Builder().url(url).post(requestBody).build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string()
            when {
                // A successful answer with no body is parsed from an empty string, which Moshi
                // rejects with an exception.
                response.isSuccessful -> return Serializer.moshi.adapter(responseType).fromJson(text ?: "")!!
                // The body text goes into ClientError unparsed; ExceptionConversionTest shows the
                // conversions reading its code from there.
                response.code in 400..499 ->
                    throw ClientException("Client error : ${response.code} ${response.message}", ClientError(text))
                response.code in 500..599 ->
                    throw ServerException("Server error : ${response.code} ${response.message}", ServerError(text))
                else -> throw UnsupportedOperationException("Unexpected answer: ${response.code} ${response.message}")
            }
        }
    }
}

/*
 * Defines the base runtime exception for these errors and a helper that reads a ClientException's
 * response body as a PassageFlexClientError. The helper returns null instead of throwing when the
 * body is absent, empty or unreadable.
 */
package id.passage.passageflex.exceptions

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import id.passage.passageflex.client.infrastructure.ClientError
import id.passage.passageflex.client.infrastructure.ClientException
import java.io.IOException

public open class PassageFlexException(message: String): RuntimeException(message) {
    public companion object {
        @OptIn(ExperimentalStdlibApi::class)
        public fun parseClientException(e: ClientException): PassageFlexClientError? {
            // Only a ClientError response is parsed; any other response type gives null.
            val clientError = e.response as? ClientError ?: return null
            val serializedBody = clientError.body?.toString() ?: return null
            // A null or empty serialized body returns null before Moshi is built.
            if (serializedBody.isEmpty()) {
                return null
            }
            val moshi = Moshi.Builder().build()
            // Lenient mode accepts loosely formed JSON; a body Moshi still cannot read gives null.
            return try {
                moshi.adapter<PassageFlexClientError?>().lenient().fromJson(serializedBody)
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
        }
    }
}

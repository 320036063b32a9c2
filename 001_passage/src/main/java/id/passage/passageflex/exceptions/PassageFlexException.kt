package id.passage.passageflex.exceptions

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

import id.passage.passageflex.client.infrastructure.ClientError
import id.passage.passageflex.client.infrastructure.ClientException

public open class PassageFlexException(message: String): RuntimeException(message) {
    public companion object {
        @OptIn(ExperimentalStdlibApi::class)
        public fun parseClientException(e: ClientException): PassageFlexClientError? {
            val clientError = e.response as? ClientError ?: return null
            val body: Any = clientError.body ?: return null
            val serializedBody = body.toString()
            if (serializedBody.isEmpty()) {
                return null
            }
            val moshi = Moshi.Builder().build()
            // Lenient mode accepts loosely formed JSON, but input Moshi still cannot read makes
            // this call throw.
            return moshi.adapter<PassageFlexClientError?>().lenient().fromJson(serializedBody)
        }
    }
}

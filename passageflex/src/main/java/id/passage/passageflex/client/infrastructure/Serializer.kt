/*
 * Shares one Moshi instance, used by ApiClient, PassagePasskeyAuthentication and the tests, so
 * models serialize the same way everywhere.
 */
package id.passage.passageflex.client.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Serializer {
    /**
     * Models with a JsonAdapter in their package use it; KotlinJsonAdapterFactory reads the ones
     * without one by reflection.
     */
    @JvmStatic
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}

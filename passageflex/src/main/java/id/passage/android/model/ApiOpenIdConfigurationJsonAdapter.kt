/*
 * Converts ApiOpenIdConfiguration to and from JSON, using one shared nullable string adapter for
 * all three keys. fromJson reads keys in any order, skips unknown ones and clears one mask bit per
 * recognized key. If all three were seen it calls the constructor directly; otherwise it passes
 * the mask to a cached reflective constructor so absent properties take their defaults.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class ApiOpenIdConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiOpenIdConfiguration>() {
    /**
     * The order here fixes the indexes selectName returns: 0 for authorization_endpoint, 1 for
     * issuer, 2 for jwks_uri.
     */
    private val options = JsonReader.Options.of("authorization_endpoint", "issuer", "jwks_uri")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "authorizationEndpoint")
    @Volatile private var constructorRef: Constructor<ApiOpenIdConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ApiOpenIdConfiguration"})"

    override fun fromJson(reader: JsonReader): ApiOpenIdConfiguration {
        var authorizationEndpoint: String? = null
        var issuer: String? = null
        var jwksUri: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { authorizationEndpoint = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (1.inv()) }
                // Bit values 1, 2 and 4 map to the first, second and third property.
                1 -> { issuer = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (2.inv()) }
                2 -> { jwksUri = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (4.inv()) }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 2 of -1 gives -8. For example, a document with only issuer yields -3,
        // so the first and third properties fall back to their defaults.
        if (mask0 == -8) return ApiOpenIdConfiguration(authorizationEndpoint, issuer, jwksUri)
        // Missing properties fall back to their defaults through the synthetic constructor
        val ctor = constructorRef ?: ApiOpenIdConfiguration::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return ctor.newInstance(authorizationEndpoint, issuer, jwksUri, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ApiOpenIdConfiguration?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("authorization_endpoint"); nullableStringAdapter.toJson(writer, value_.authorizationEndpoint)
        writer.name("issuer"); nullableStringAdapter.toJson(writer, value_.issuer)
        writer.name("jwks_uri"); nullableStringAdapter.toJson(writer, value_.jwksUri)
        writer.endObject()
    }
}

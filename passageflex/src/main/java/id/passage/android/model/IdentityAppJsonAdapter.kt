/*
 * Converts IdentityApp to and from JSON objects with Moshi, matching each snake_case key to one
 * constructor property. fromJson reads keys in any order through a JsonReader.Options table and
 * hands each value to a per-type adapter obtained from Moshi at construction. As it reads, it
 * records in a bitmask which properties appeared. When all eighteen are present it calls the
 * constructor directly; otherwise it reflectively calls the default-arguments constructor so that
 * absent properties take their declared defaults. toJson writes every property back under the same
 * keys in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is resolved here, so a Moshi instance that cannot supply one of them
 * makes this constructor throw before any parsing happens.
 */
public class IdentityAppJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdentityApp>() {
    /**
     * Key order is the index contract for fromJson: selectName returns the position of the matched
     * key, so 0 is allowed_identifier and 17 is user_metadata_schema. Inserting a key shifts every
     * later branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowed_identifier",
        "auth_fallback_method", "auth_fallback_method_ttl", "auth_origin", "default_language",
        "ephemeral", "id", "layouts", "login_url", "name", "public_signup", "redirect_url",
        "require_email_verification", "require_identifier_verification", "required_identifier",
        "rsa_public_key", "session_timeout_length", "user_metadata_schema")

    /**
     * Shared by all nine String properties, not only allowedIdentifier.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "allowedIdentifier")

    private val nullableAuthFallbackMethodAdapter:
            JsonAdapter<IdentityApp.AuthFallbackMethod?> =
        moshi.adapter(IdentityApp.AuthFallbackMethod::class.java, emptySet(),
            "authFallbackMethod")

    /**
     * javaObjectType requests boxed Integer, so a JSON null yields null instead of failing as a
     * primitive int adapter would; shared by both Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "authFallbackMethodTtl")

    /**
     * Boxed for the same reason as the Int adapter; shared by the four Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "ephemeral")

    private val nullableModelsLayoutsAdapter: JsonAdapter<ModelsLayouts?> =
        moshi.adapter(ModelsLayouts::class.java, emptySet(), "layouts")

    /**
     * The parameterized type keeps the element type, so Moshi builds a list adapter that decodes
     * each element as IdentityUserMetadataField.
     */
    private val nullableListOfIdentityUserMetadataFieldAdapter:
            JsonAdapter<kotlin.collections.List<IdentityUserMetadataField>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IdentityUserMetadataField::class.java),
            emptySet(), "userMetadataSchema")

    @Volatile
    private var constructorRef: Constructor<IdentityApp>? = null

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(IdentityApp).
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("IdentityApp").append(')') }

    public override fun fromJson(reader: JsonReader): IdentityApp {
        var allowedIdentifier: String? = null
        var authFallbackMethod: IdentityApp.AuthFallbackMethod? = null
        var authFallbackMethodTtl: Int? = null
        var authOrigin: String? = null
        var defaultLanguage: String? = null
        var ephemeral: Boolean? = null
        var id: String? = null
        var layouts: ModelsLayouts? = null
        var loginUrl: String? = null
        var name: String? = null
        var publicSignup: Boolean? = null
        var redirectUrl: String? = null
        var requireEmailVerification: Boolean? = null
        var requireIdentifierVerification: Boolean? = null
        var requiredIdentifier: String? = null
        var rsaPublicKey: String? = null
        var sessionTimeoutLength: Int? = null
        var userMetadataSchema: kotlin.collections.List<IdentityUserMetadataField>? = null
        // Bit i (0..17) stands for options index i. Starting from all ones, each key read clears
        // its bit, so a bit still set means that property was absent and should take its default.
        // Example: a body holding only id clears bit 6 (0x40), leaving 0xffffffbf.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed, name and then value, and ignored, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default. A repeated key overwrites the earlier value.
                    allowedIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    authFallbackMethod = nullableAuthFallbackMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    authFallbackMethodTtl = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    authOrigin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    defaultLanguage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    ephemeral = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    layouts = nullableModelsLayoutsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    loginUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    publicSignup = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    redirectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    requireEmailVerification = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    requireIdentifierVerification = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    requiredIdentifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    rsaPublicKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    sessionTimeoutLength = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    userMetadataSchema =
                            nullableListOfIdentityUserMetadataFieldAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 is all ones with exactly the low 18 bits cleared, meaning every key appeared
        // and no defaults are needed. Any missing key, as in the id-only example, falls through to
        // reflection.
        if (mask0 == 0xfffc0000.toInt()) {
            return IdentityApp(
                allowedIdentifier = allowedIdentifier,
                authFallbackMethod = authFallbackMethod,
                authFallbackMethodTtl = authFallbackMethodTtl,
                authOrigin = authOrigin,
                defaultLanguage = defaultLanguage,
                ephemeral = ephemeral,
                id = id,
                layouts = layouts,
                loginUrl = loginUrl,
                name = name,
                publicSignup = publicSignup,
                redirectUrl = redirectUrl,
                requireEmailVerification = requireEmailVerification,
                requireIdentifierVerification = requireIdentifierVerification,
                requiredIdentifier = requiredIdentifier,
                rsaPublicKey = rsaPublicKey,
                sessionTimeoutLength = sessionTimeoutLength,
                userMetadataSchema = userMetadataSchema
            )
        } else {
            // Parameter types must match the default-arguments constructor exactly: the 18
            // properties in the same order as the named arguments above (boxed Int and Boolean,
            // erased List), then the primitive int mask and the DefaultConstructorMarker. If the
            // property list changes without this list changing, getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IdentityApp> = this.constructorRef ?:
                    IdentityApp::class.java.getDeclaredConstructor(
                        String::class.java,
                        IdentityApp.AuthFallbackMethod::class.java, Int::class.javaObjectType,
                        String::class.java, String::class.java, Boolean::class.javaObjectType,
                        String::class.java, ModelsLayouts::class.java, String::class.java,
                        String::class.java, Boolean::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // mask0 tells the constructor to use defaults for every property whose bit is still
            // set, and the trailing null fills the marker slot. Exceptions thrown by the
            // constructor arrive wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                allowedIdentifier,
                authFallbackMethod,
                authFallbackMethodTtl,
                authOrigin,
                defaultLanguage,
                ephemeral,
                id,
                layouts,
                loginUrl,
                name,
                publicSignup,
                redirectUrl,
                requireEmailVerification,
                requireIdentifierVerification,
                requiredIdentifier,
                rsaPublicKey,
                sessionTimeoutLength,
                userMetadataSchema,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Accepts only non-null values; a top-level null has to go through a nullSafe wrapper instead.
     */
    public override fun toJson(writer: JsonWriter, `value_`: IdentityApp?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order. For a null property the nullable adapter emits null,
        // which JsonWriter drops together with its name unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("allowed_identifier")
        nullableStringAdapter.toJson(writer, `value_`.allowedIdentifier)
        writer.name("auth_fallback_method")
        nullableAuthFallbackMethodAdapter.toJson(writer, `value_`.authFallbackMethod)
        writer.name("auth_fallback_method_ttl")
        nullableIntAdapter.toJson(writer, `value_`.authFallbackMethodTtl)
        writer.name("auth_origin")
        nullableStringAdapter.toJson(writer, `value_`.authOrigin)
        writer.name("default_language")
        nullableStringAdapter.toJson(writer, `value_`.defaultLanguage)
        writer.name("ephemeral")
        nullableBooleanAdapter.toJson(writer, `value_`.ephemeral)
        writer.name("id")
        nullableStringAdapter.toJson(writer, `value_`.id)
        writer.name("layouts")
        nullableModelsLayoutsAdapter.toJson(writer, `value_`.layouts)
        writer.name("login_url")
        nullableStringAdapter.toJson(writer, `value_`.loginUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, `value_`.name)
        writer.name("public_signup")
        nullableBooleanAdapter.toJson(writer, `value_`.publicSignup)
        writer.name("redirect_url")
        nullableStringAdapter.toJson(writer, `value_`.redirectUrl)
        writer.name("require_email_verification")
        nullableBooleanAdapter.toJson(writer, `value_`.requireEmailVerification)
        writer.name("require_identifier_verification")
        nullableBooleanAdapter.toJson(writer, `value_`.requireIdentifierVerification)
        writer.name("required_identifier")
        nullableStringAdapter.toJson(writer, `value_`.requiredIdentifier)
        writer.name("rsa_public_key")
        nullableStringAdapter.toJson(writer, `value_`.rsaPublicKey)
        writer.name("session_timeout_length")
        nullableIntAdapter.toJson(writer, `value_`.sessionTimeoutLength)
        writer.name("user_metadata_schema")
        nullableListOfIdentityUserMetadataFieldAdapter.toJson(writer, `value_`.userMetadataSchema)
        writer.endObject()
    }
}

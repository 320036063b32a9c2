/*
 * Converts CredentialCreationPublicKey to and from JSON with nine keys, from attestation to user.
 * The adapter delegates each nested value to an adapter that Moshi supplies once at construction.
 * fromJson reads the keys in any order and records each one that appears in a nine-bit mask. When
 * every key was present, fromJson calls the constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor, which is found by reflection on first need and then cached, so
 * absent keys get the class's own defaults. toJson writes every key in one fixed order.
 */
package id.passage.android.passageflex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CredentialCreationPublicKeyJsonAdapter(moshi: Moshi) : JsonAdapter<CredentialCreationPublicKey>() {
    /**
     * A key's index in this list is what selectName returns, and it matches the case numbers and
     * bit positions below: attestation is 0 (bit 1) and so on through user, which is 8 (bit 256).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attestation", "authenticatorSelection", "challenge", "excludeCredentials",
        "extensions", "pubKeyCredParams", "rp", "timeout", "user")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "attestation")
    private val nullableCredentialCreationPublicKeyAuthenticatorSelectionAdapter: JsonAdapter<CredentialCreationPublicKeyAuthenticatorSelection?> = moshi.adapter(CredentialCreationPublicKeyAuthenticatorSelection::class.java, setOf(), "authenticatorSelection")
    /**
     * Each list element is parsed by whatever adapter Moshi resolves for
     * CredentialCreationPublicKeyExcludeCredentialsInner.
     */
    private val nullableListOfCredentialCreationPublicKeyExcludeCredentialsInnerAdapter: JsonAdapter<List<CredentialCreationPublicKeyExcludeCredentialsInner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CredentialCreationPublicKeyExcludeCredentialsInner::class.java), setOf(), "excludeCredentials")
    /**
     * Moshi's Any adapter reads extensions as plain maps, lists, strings, doubles, booleans or
     * null, so any numbers inside come back as Double.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, setOf(), "extensions")
    private val nullableListOfCredentialCreationPublicKeyPubKeyCredParamsInnerAdapter: JsonAdapter<List<CredentialCreationPublicKeyPubKeyCredParamsInner>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CredentialCreationPublicKeyPubKeyCredParamsInner::class.java), setOf(), "pubKeyCredParams")
    private val nullableCredentialCreationPublicKeyRpAdapter: JsonAdapter<CredentialCreationPublicKeyRp?> = moshi.adapter(CredentialCreationPublicKeyRp::class.java, setOf(), "rp")
    /**
     * The boxed Integer type is used so that a JSON null timeout reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(), "timeout")
    private val nullableCredentialCreationPublicKeyUserAdapter: JsonAdapter<CredentialCreationPublicKeyUser?> = moshi.adapter(CredentialCreationPublicKeyUser::class.java, setOf(), "user")

    @Volatile
    private var constructorRef: Constructor<CredentialCreationPublicKey>? = null

    /**
     * 49 is the exact length of the result: 21 characters of prefix, 27 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("CredentialCreationPublicKey")
        append(')')
    }

    override fun fromJson(reader: JsonReader): CredentialCreationPublicKey {
        var attestation: String? = null
        var authenticatorSelection: CredentialCreationPublicKeyAuthenticatorSelection? = null
        var challenge: String? = null
        var excludeCredentials: List<CredentialCreationPublicKeyExcludeCredentialsInner>? = null
        var extensions: Any? = null
        var pubKeyCredParams: List<CredentialCreationPublicKeyPubKeyCredParamsInner>? = null
        var rp: CredentialCreationPublicKeyRp? = null
        var timeout: Int? = null
        var user: CredentialCreationPublicKeyUser? = null
        // All bits start set. Each case clears its own power-of-two bit when its key appears,
        // whatever the value, so an explicit null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields from the server
                    // do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    attestation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    authenticatorSelection = nullableCredentialCreationPublicKeyAuthenticatorSelectionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    challenge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    excludeCredentials = nullableListOfCredentialCreationPublicKeyExcludeCredentialsInnerAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    extensions = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    pubKeyCredParams = nullableListOfCredentialCreationPublicKeyPubKeyCredParamsInnerAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    rp = nullableCredentialCreationPublicKeyRpAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    timeout = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    user = nullableCredentialCreationPublicKeyUserAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 through 256 from -1 leaves -512, so the direct constructor runs only
        // when all nine keys were present. With only timeout missing, bit 128 stays set and mask0
        // is -384, so the reflective path is taken.
        if (mask0 == -512) {
            return CredentialCreationPublicKey(
                attestation, authenticatorSelection, challenge, excludeCredentials, extensions,
                pubKeyCredParams, rp, timeout, user
            )
        }
        // Some fields were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<CredentialCreationPublicKey> = this.constructorRef ?: CredentialCreationPublicKey::class.java.getDeclaredConstructor(
                String::class.java,
                CredentialCreationPublicKeyAuthenticatorSelection::class.java,
                String::class.java,
                List::class.java,
                Any::class.java,
                List::class.java,
                CredentialCreationPublicKeyRp::class.java,
                Int::class.javaObjectType,
                CredentialCreationPublicKeyUser::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup's parameter types must match the synthetic constructor exactly: the nine
        // properties, then an int mask, then the marker. timeout is declared as Integer because
        // the property is nullable. Set bits in mask0 make the class apply its defaults for those
        // properties.
        return localConstructor.newInstance(
            attestation,
            authenticatorSelection,
            challenge,
            excludeCredentials,
            extensions,
            pubKeyCredParams,
            rp,
            timeout,
            user,
            mask0,
            null
        )
    }

    /**
     * A null model throws here. Callers who need JSON null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CredentialCreationPublicKey?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the options order regardless of its value. Whether null values
        // appear as explicit nulls depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("attestation")
        nullableStringAdapter.toJson(writer, value.attestation)

        writer.name("authenticatorSelection")
        nullableCredentialCreationPublicKeyAuthenticatorSelectionAdapter.toJson(writer,
            value.authenticatorSelection
        )

        writer.name("challenge")
        nullableStringAdapter.toJson(writer, value.challenge)

        writer.name("excludeCredentials")
        nullableListOfCredentialCreationPublicKeyExcludeCredentialsInnerAdapter.toJson(writer,
            value.excludeCredentials
        )

        writer.name("extensions")
        // The Any adapter picks its delegate from the runtime type of the value, so maps and lists
        // read earlier are written back in the same shape.
        nullableAnyAdapter.toJson(writer, value.extensions)

        writer.name("pubKeyCredParams")
        nullableListOfCredentialCreationPublicKeyPubKeyCredParamsInnerAdapter.toJson(writer,
            value.pubKeyCredParams
        )

        writer.name("rp")
        nullableCredentialCreationPublicKeyRpAdapter.toJson(writer, value.rp)

        writer.name("timeout")
        nullableIntAdapter.toJson(writer, value.timeout)

        writer.name("user")
        nullableCredentialCreationPublicKeyUserAdapter.toJson(writer, value.user)

        writer.endObject()
    }
}

/*
 * Converts ModelsCurrentUser to and from a JSON object with snake_case keys, using delegate
 * adapters obtained once from the given Moshi. fromJson matches each key against a fixed name
 * table, reads its value through the matching delegate, and clears one bit in a mask for every
 * property it sees. If every property appeared, it calls the primary constructor. Otherwise it
 * calls a reflectively found defaults constructor, which is cached in constructorRef. toJson
 * writes the same fourteen keys back in table order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ModelsCurrentUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModelsCurrentUser>() {
    /**
     * The position of each name is the index selectName returns, the when branch that handles it
     * and the mask bit it clears, so all three must stay aligned if names are added or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "created_at",
            "email",
            "email_verified",
            "id",
            "last_login_at",
            "login_count",
            "phone",
            "phone_verified",
            "status",
            "updated_at",
            "user_metadata",
            "webauthn",
            "webauthn_devices",
            "webauthn_types"
            )

    /**
     * Seven properties share this string delegate: created_at, email, id, last_login_at, phone,
     * status and updated_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt")

    /**
     * The boxed Boolean type lets a JSON null come back as null; email_verified, phone_verified
     * and webauthn share this delegate.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "emailVerified")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "loginCount")

    /**
     * For an Any target Moshi builds a general value, such as a map, list, string, Double or
     * Boolean, so user_metadata keeps whatever JSON shape it arrives in.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(
            Any::class.java,
            emptySet(),
            "userMetadata")

    /**
     * The Java List type here matches the property's Kotlin List type, so Moshi resolves a list
     * adapter for ModelsCredential.
     */
    private val nullableListOfModelsCredentialAdapter: JsonAdapter<List<ModelsCredential>?> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    ModelsCredential::class.java
            ),
            emptySet(),
            "webauthnDevices")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java
            ),
            emptySet(),
            "webauthnTypes")

    /**
     * The defaults constructor is cached after the first lookup. Volatile makes a write from one
     * thread visible to others. If two threads race, each performs the same lookup and stores an
     * equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ModelsCurrentUser>? = null

    /**
     * The capacity of 39 fits the fixed text "GeneratedJsonAdapter(ModelsCurrentUser)".
     */
    override  fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ModelsCurrentUser").append(')')
        }

    /**
     * Every local starts as null. A key sent with an explicit JSON null still clears its bit, so
     * that property gets null rather than its constructor default.
     */
    override fun fromJson(reader: JsonReader): ModelsCurrentUser {
        var createdAt: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var id: String? = null
        var lastLoginAt: String? = null
        var loginCount: Int? = null
        var phone: String? = null
        var phoneVerified: Boolean? = null
        var status: String? = null
        var updatedAt: String? = null
        var userMetadata: Any? = null
        var webauthn: Boolean? = null
        var webauthnDevices: List<ModelsCredential>? = null
        var webauthnTypes: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // beginObject fails if the next token is not an object, and no instance is built in that
        // case.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                     createdAt = nullableStringAdapter.fromJson(reader)
                     // Starting from -1, clearing bit 0 gives 0xFFFFFFFE. If a key appears twice,
                     // the later value wins and the bit is already cleared.
                     mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                     email = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                     emailVerified = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                     id = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                     lastLoginAt = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                     loginCount = nullableIntAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                     phone = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                     phoneVerified = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                     status = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                     updatedAt = nullableStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                     userMetadata = nullableAnyAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                     webauthn = nullableBooleanAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                     webauthnDevices = nullableListOfModelsCredentialAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                     webauthnTypes = nullableListOfStringAdapter.fromJson(reader)
                     mask0 = mask0 and (1 shl 13).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1, selectName leaves the name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject must run after the loop so the reader is positioned past this object before
        // any constructor is called.
        reader.endObject()
        // All fourteen properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xffffc000.toInt()) {
            // The mask 0x3FFF covers bits 0 through 13, so clearing all of them from -1 leaves
            // 0xFFFFC000. For example, if only "phone" is missing, bit 6 stays set, the mask is
            // 0xFFFFC040 and the reflective path below is taken.
            return ModelsCurrentUser(
                createdAt = createdAt,
                email = email,
                emailVerified = emailVerified,
                id = id,
                lastLoginAt = lastLoginAt,
                loginCount = loginCount,
                phone = phone,
                phoneVerified = phoneVerified,
                status = status,
                updatedAt = updatedAt,
                userMetadata = userMetadata,
                webauthn = webauthn,
                webauthnDevices = webauthnDevices,
                webauthnTypes = webauthnTypes
            )
        }
        // Otherwise call the synthetic defaults constructor with the mask of missing properties.
        @Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
        var constructorRef: Constructor<ModelsCurrentUser>? = this.constructorRef
        if (constructorRef == null) {
            // The signature is the fourteen property types, then an Int mask, then Moshi's marker
            // class. This is the shape of the synthetic constructor Kotlin generates for default
            // arguments.
            constructorRef = ModelsCurrentUser::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Boolean::class.javaObjectType,
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            // The first successful lookup is stored so later calls skip reflection.
            this.constructorRef = constructorRef
        }
        // Each set bit in mask0 tells the constructor to use the default for that parameter and
        // ignore the null passed in its place. The final null fills the marker slot.
        return constructorRef.newInstance(
            createdAt,
            email,
            emailVerified,
            id,
            lastLoginAt,
            loginCount,
            phone,
            phoneVerified,
            status,
            updatedAt,
            userMetadata,
            webauthn,
            webauthnDevices,
            webauthnTypes,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected with NullPointerException. Callers that need null output must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ModelsCurrentUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether a null actually appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("email_verified")
        nullableBooleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("last_login_at")
        nullableStringAdapter.toJson(writer, value_.lastLoginAt)
        writer.name("login_count")
        nullableIntAdapter.toJson(writer, value_.loginCount)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("phone_verified")
        nullableBooleanAdapter.toJson(writer, value_.phoneVerified)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("user_metadata")
        nullableAnyAdapter.toJson(writer, value_.userMetadata)
        writer.name("webauthn")
        nullableBooleanAdapter.toJson(writer, value_.webauthn)
        writer.name("webauthn_devices")
        nullableListOfModelsCredentialAdapter.toJson(writer, value_.webauthnDevices)
        writer.name("webauthn_types")
        nullableListOfStringAdapter.toJson(writer, value_.webauthnTypes)
        // endObject closes the object opened at the start of the method, and the writer requires
        // these calls to be balanced.
        writer.endObject()
    }
}

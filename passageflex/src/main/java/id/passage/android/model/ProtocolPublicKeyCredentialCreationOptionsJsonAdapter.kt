/*
 * Converts the nine-field credential creation options object to and from JSON using Moshi,
 * delegating each field to a child adapter fetched once from the supplied Moshi instance. Reading
 * fills nine local variables and a bit mask that records which JSON keys appeared. Then it either
 * calls the normal constructor or a cached reflective constructor that lets Kotlin apply the
 * defaults for keys that were absent. Writing emits all nine names in a fixed order.
 */
package id.passage.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/* ktlint-disable no-blank-line-before-rbrace */
/* ktlint-disable no-consecutive-blank-lines */
/* ktlint-disable no-multi-spaces */
@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
  "LocalVariableName",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public class ProtocolPublicKeyCredentialCreationOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProtocolPublicKeyCredentialCreationOptions>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0 to
   * 8 in fromJson depend on this exact order; inserting or reordering a name shifts every later
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attestation",
      "authenticatorSelection",
      "challenge",
      "excludeCredentials",
      "extensions",
      "pubKeyCredParams",
      "rp",
      "timeout",
      "user")

  /**
   * This one String adapter is reused for both attestation and challenge.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "attestation")

  private val nullableProtocolAuthenticatorSelectionAdapter:
      JsonAdapter<ProtocolAuthenticatorSelection?> =
      moshi.adapter(ProtocolAuthenticatorSelection::class.java, emptySet(),
      "authenticatorSelection")

  private val nullableListOfProtocolCredentialDescriptorAdapter:
      JsonAdapter<List<ProtocolCredentialDescriptor>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProtocolCredentialDescriptor::class.java), emptySet(), "excludeCredentials")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extensions")

  private val nullableListOfProtocolCredentialParameterAdapter:
      JsonAdapter<List<ProtocolCredentialParameter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProtocolCredentialParameter::class.java), emptySet(), "pubKeyCredParams")

  private val nullableProtocolRelyingPartyEntityAdapter:
      JsonAdapter<ProtocolRelyingPartyEntity?> =
      moshi.adapter(ProtocolRelyingPartyEntity::class.java, emptySet(), "rp")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null timeout is accepted and
   * yields null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeout")

  private val nullableProtocolUserEntityAdapter: JsonAdapter<ProtocolUserEntity?> =
      moshi.adapter(ProtocolUserEntity::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<ProtocolPublicKeyCredentialCreationOptions>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("ProtocolPublicKeyCredentialCreationOptions").append(')') }

  override fun fromJson(reader: JsonReader): ProtocolPublicKeyCredentialCreationOptions {
      var attestation: String? = null
      var authenticatorSelection: ProtocolAuthenticatorSelection? = null
      var challenge: String? = null
      var excludeCredentials: List<ProtocolCredentialDescriptor>? = null
      var extensions: Any? = null
      var pubKeyCredParams: List<ProtocolCredentialParameter>? = null
      var rp: ProtocolRelyingPartyEntity? = null
      var timeout: Int? = null
      var user: ProtocolUserEntity? = null
      // Starts with all bits set, and each field read clears one bit, from bit 0 for attestation
      // up to bit 8 for user. Example: JSON holding only challenge and rp clears bits 2 and 6,
      // which leaves 0xffffffbb.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
        // If a key appears twice, the later value overwrites the earlier one. A key present with
        // an explicit null still clears its bit, so null is passed through rather than the
        // default.
        when (reader.selectName(this.options)) {
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
          0 -> {
              attestation = this.nullableStringAdapter.fromJson(reader)
              // Each branch clears the bit matching its options index, and that bit order has to
              // match the parameter order of the constructor.
              mask0 = mask0 and (1.inv())
          }
          1 -> {
              authenticatorSelection =
                  this.nullableProtocolAuthenticatorSelectionAdapter.fromJson(reader)
              mask0 = mask0 and (2.inv())
          }
          2 -> {
              challenge = this.nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and (4.inv())
          }
          3 -> {
              excludeCredentials =
                  this.nullableListOfProtocolCredentialDescriptorAdapter.fromJson(reader)
              mask0 = mask0 and (8.inv())
          }
          4 -> {
              extensions = this.nullableAnyAdapter.fromJson(reader)
              mask0 = mask0 and (16.inv())
          }
          5 -> {
              pubKeyCredParams =
                  this.nullableListOfProtocolCredentialParameterAdapter.fromJson(reader)
              mask0 = mask0 and (32.inv())
          }
          6 -> {
              rp = this.nullableProtocolRelyingPartyEntityAdapter.fromJson(reader)
              mask0 = mask0 and (64.inv())
          }
          7 -> {
              timeout = this.nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and (128.inv())
          }
          8 -> {
              user = this.nullableProtocolUserEntityAdapter.fromJson(reader)
              mask0 = mask0 and (256.inv())
          }
          else -> {
          }
        }
      }
      reader.endObject()
      // 0xfffffe00 means the low nine bits are all cleared, so every key was present and no
      // default is needed. Any missing key leaves its bit set and falls through to the reflective
      // path.
      if (mask0 == 0xfffffe00.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return ProtocolPublicKeyCredentialCreationOptions(
            attestation = attestation,
            authenticatorSelection = authenticatorSelection,
            challenge = challenge,
            excludeCredentials = excludeCredentials,
            extensions = extensions,
            pubKeyCredParams = pubKeyCredParams,
            rp = rp,
            timeout = timeout,
            user = user
        )
      }
      // Reflectively invoke the synthetic defaults constructor (cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProtocolPublicKeyCredentialCreationOptions> = this.constructorRef ?:
          ProtocolPublicKeyCredentialCreationOptions::class.java.getDeclaredConstructor(
              String::class.java,
              ProtocolAuthenticatorSelection::class.java,
              String::class.java, 
              List::class.java,
              Any::class.java,
              List::class.java,
              ProtocolRelyingPartyEntity::class.java,
              Int::class.javaObjectType,
              ProtocolUserEntity::class.java,
              Int::class.javaPrimitiveType, 
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The lookup result is cached so later calls skip getDeclaredConstructor.
              this.constructorRef = it
          }
      // The synthetic constructor takes the nine values, then the mask, whose set bits mark
      // parameters that should take their declared defaults, and then a marker argument passed as
      // null. In the example above, bits 0, 1, 3, 4, 5, 7 and 8 are still set, so those seven
      // fields receive their defaults.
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

  override fun toJson(writer: JsonWriter, value_: ProtocolPublicKeyCredentialCreationOptions?) {
      // This adapter rejects a null top-level value itself; a nullable adapter comes from
      // nullSafe().
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      // Every name is written even when its value is null, and whether such null entries appear in
      // the output depends on the writer's serializeNulls setting.
      writer.name("attestation")
      this.nullableStringAdapter.toJson(writer, value_.attestation)

      writer.name("authenticatorSelection")
      this.nullableProtocolAuthenticatorSelectionAdapter.toJson(writer, value_.authenticatorSelection)

      writer.name("challenge")
      this.nullableStringAdapter.toJson(writer, value_.challenge)

      writer.name("excludeCredentials")
      this.nullableListOfProtocolCredentialDescriptorAdapter.toJson(writer, value_.excludeCredentials)

      writer.name("extensions")
      this.nullableAnyAdapter.toJson(writer, value_.extensions)

      writer.name("pubKeyCredParams")
      this.nullableListOfProtocolCredentialParameterAdapter.toJson(writer, value_.pubKeyCredParams)

      writer.name("rp")
      this.nullableProtocolRelyingPartyEntityAdapter.toJson(writer, value_.rp)

      writer.name("timeout")
      this.nullableIntAdapter.toJson(writer, value_.timeout)

      writer.name("user")
      this.nullableProtocolUserEntityAdapter.toJson(writer, value_.user)

      writer.endObject()
  }
}

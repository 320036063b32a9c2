/*
 * Stand-in for androidx.credentials (not served by the registries here): the request and
 * response types that the project passes to and reads from CredentialManager, with the real
 * library's names and the members that are called.
 */
package androidx.credentials

/** What CredentialManager.createCredential is asked to create. */
abstract class CreateCredentialRequest

/** Asks for a new passkey; [requestJson] holds the WebAuthn creation options. */
class CreatePublicKeyCredentialRequest(val requestJson: String) : CreateCredentialRequest()

/** What CredentialManager.createCredential answers. */
abstract class CreateCredentialResponse

/** A new passkey; [registrationResponseJson] is its WebAuthn registration response. */
class CreatePublicKeyCredentialResponse(val registrationResponseJson: String) : CreateCredentialResponse()

/** One kind of credential that CredentialManager.getCredential may answer with. */
abstract class CredentialOption

/** Asks for a passkey assertion; [requestJson] holds the WebAuthn request options. */
class GetPublicKeyCredentialOption(val requestJson: String) : CredentialOption()

/** What CredentialManager.getCredential is asked for. */
class GetCredentialRequest(val credentialOptions: List<CredentialOption>)

/** A credential that the user picked. */
abstract class Credential

/** A passkey assertion; [authenticationResponseJson] is its WebAuthn authentication response. */
class PublicKeyCredential(val authenticationResponseJson: String) : Credential()

/** What CredentialManager.getCredential answers. */
class GetCredentialResponse(val credential: Credential)

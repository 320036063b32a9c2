/*
 * Stand-in for androidx.credentials (not served by the registries here): the create-credential
 * exceptions with the real library's package, names and hierarchy, and only the constructors
 * that the project calls.
 */
package androidx.credentials.exceptions

/** A failure of CredentialManager.createCredential. */
abstract class CreateCredentialException(errorMessage: CharSequence?) : Exception(errorMessage?.toString())

/** The user cancelled the creation. */
class CreateCredentialCancellationException(errorMessage: CharSequence? = null) :
    CreateCredentialException(errorMessage)

/** The creation was interrupted and may be retried. */
class CreateCredentialInterruptedException(errorMessage: CharSequence? = null) :
    CreateCredentialException(errorMessage)

/** No provider can create this kind of credential. */
class CreateCredentialNoCreateOptionException(errorMessage: CharSequence? = null) :
    CreateCredentialException(errorMessage)

/** The device's credential provider is missing or misconfigured. */
class CreateCredentialProviderConfigurationException(errorMessage: CharSequence? = null) :
    CreateCredentialException(errorMessage)

/** The device does not support creating this credential. */
class CreateCredentialUnsupportedException(errorMessage: CharSequence? = null) :
    CreateCredentialException(errorMessage)

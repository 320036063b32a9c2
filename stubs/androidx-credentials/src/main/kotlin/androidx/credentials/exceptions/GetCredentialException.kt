/*
 * Stand-in for androidx.credentials (not served by the registries here): the get-credential
 * exceptions with the real library's package, names and hierarchy, and only the constructors
 * that the project calls.
 */
package androidx.credentials.exceptions

/** A failure of CredentialManager.getCredential. */
abstract class GetCredentialException(errorMessage: CharSequence?) : Exception(errorMessage?.toString())

/** The user cancelled the sign-in. */
class GetCredentialCancellationException(errorMessage: CharSequence? = null) :
    GetCredentialException(errorMessage)

/** The sign-in was interrupted and may be retried. */
class GetCredentialInterruptedException(errorMessage: CharSequence? = null) :
    GetCredentialException(errorMessage)

/** The device's credential provider is missing or misconfigured. */
class GetCredentialProviderConfigurationException(errorMessage: CharSequence? = null) :
    GetCredentialException(errorMessage)

/** The device does not support this kind of sign-in. */
class GetCredentialUnsupportedException(errorMessage: CharSequence? = null) :
    GetCredentialException(errorMessage)

/** The device holds no credential that the request allows. */
class NoCredentialException(errorMessage: CharSequence? = null) : GetCredentialException(errorMessage)

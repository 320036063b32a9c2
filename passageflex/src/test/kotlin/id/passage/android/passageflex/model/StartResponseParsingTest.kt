/*
 * Checks that start answers parse through the shared Moshi: the handshake's id and challenge, plus
 * an optional transaction_id. The register test also writes the parsed creation options back to
 * JSON and pins the exact text. That is the same step PassagePasskeyAuthentication.register takes
 * before calling Credential Manager.
 */
package id.passage.android.passageflex.model

import id.passage.passageflex.client.infrastructure.Serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StartResponseParsingTest {
    private val moshi = Serializer.moshi

    /**
     * The fields here are ordered differently from the expected JSON below, so the round trip also
     * checks that Moshi writes them in the model's declared order.
     */
    private val publicKey = """{"challenge":"Y2hhbGxlbmdl","rp":{"id":"example.com","name":"Example"},""" +
        """"user":{"id":"dXNlcg","name":"ada@example.com"},""" +
        """"pubKeyCredParams":[{"alg":-7,"type":"public-key"}],"timeout":60000,""" +
        """"authenticatorSelection":{"authenticatorAttachment":"platform","residentKey":"required"}}"""

    @Test
    fun registerStartResponseParsesAndWritesItsCreationOptionsBack() {
        val adapter = moshi.adapter(RegisterWebAuthnStartWithTransactionResponse::class.java)
        val withTransaction = adapter.fromJson(
            """{"handshake":{"id":"hs-1","challenge":{"publicKey":$publicKey}},"transaction_id":"tx-1"}"""
        )!!
        // With transaction_id absent the answer still parses, and transactionId is null.
        val withoutTransaction = adapter.fromJson(
            """{"handshake":{"id":"hs-2","challenge":{"publicKey":$publicKey}}}"""
        )!!

        assertEquals("tx-1", withTransaction.transactionId)
        assertNull(withoutTransaction.transactionId)
        assertEquals("hs-2", withoutTransaction.handshake.id)
        val options = withTransaction.handshake.challenge.publicKey!!
        assertEquals("example.com", options.rp?.id)
        assertEquals(-7, options.pubKeyCredParams?.single()?.alg)
        // attestation, excludeCredentials and extensions are absent from the input and stay null,
        // so they are left out of the output rather than written as null.
        assertEquals(
            """{"authenticatorSelection":{"authenticatorAttachment":"platform","residentKey":"required"},""" +
                """"challenge":"Y2hhbGxlbmdl","pubKeyCredParams":[{"alg":-7,"type":"public-key"}],""" +
                """"rp":{"id":"example.com","name":"Example"},"timeout":60000,""" +
                """"user":{"id":"dXNlcg","name":"ada@example.com"}}""",
            moshi.adapter(CredentialCreationPublicKey::class.java).toJson(options)
        )
    }

    @Test
    fun authenticateStartResponseParsesItsAllowedCredentials() {
        val response = moshi.adapter(AuthenticateWebAuthnStartWithTransactionResponse::class.java).fromJson(
            """{"handshake":{"id":"hs-3","challenge":{"publicKey":{"challenge":"YXV0aA","rpId":"example.com",""" +
                """"allowCredentials":[{"id":"Y3JlZA","type":"public-key","transports":["internal"]}]}}},""" +
                """"transaction_id":"tx-2"}"""
        )!!

        val publicKey = response.handshake.challenge.publicKey
        assertEquals("hs-3", response.handshake.id)
        assertEquals("YXV0aA", publicKey.challenge)
        // This input has no timeout, so the optional field stays null.
        assertNull(publicKey.timeout)
        // Compares whole parsed entries with equals, not field by field.
        assertEquals(
            listOf(ProtocolCredentialAssertion1PublicKeyAllowCredentialsInner("Y3JlZA", "public-key", listOf("internal"))),
            publicKey.allowCredentials
        )
    }
}

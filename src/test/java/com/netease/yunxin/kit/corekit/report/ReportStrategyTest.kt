/*
 * Checks that ReportStrategy fetches its config over HTTPS and then filters events by it. A
 * MockWebServer acts as the JVM's HTTPS proxy: it answers the CONNECT for the tunnel, switches to
 * TLS, then answers each config request. Responses are taken in queue order, so the first one
 * queued always answers the CONNECT and the rest answer fetch attempts. withConfigServer sets the
 * proxy and trust-store system properties around each test body and removes them afterwards, so no
 * test inherits another's server.
 */
package com.netease.yunxin.kit.corekit.report

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.KeyStore

@RunWith(RobolectricTestRunner::class)
class ReportStrategyTest {

    /**
     * These are all the properties withConfigServer sets; the finally block clears every one, even
     * when the body throws.
     */
    private val proxyProperties = listOf(
        "https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
        "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")

    /** Serves report-config.example over TLS, reached as the JVM's HTTPS proxy. */
    private fun withConfigServer(body: (MockWebServer) -> Unit) {
        // certificateAuthority(0) allows no intermediate certificates, which is enough here
        // because the CA signs the single leaf directly.
        val ca = HeldCertificate.Builder().certificateAuthority(0).build()
        // The subject alternative name must match the host the client tunnels to, or hostname
        // verification fails the handshake.
        val leaf = HeldCertificate.Builder().addSubjectAlternativeName("report-config.example").signedBy(ca).build()
        val trustStore = File.createTempFile("report-ca", ".p12")
        KeyStore.getInstance("PKCS12").apply {
            // load(null, null) creates an empty keystore so the CA entry can be added; the store
            // is saved with the same password later given in javax.net.ssl.trustStorePassword.
            load(null, null)
            setCertificateEntry("ca", ca.certificate)
            trustStore.outputStream().use { store(it, "pass".toCharArray()) }
        }
        val server = MockWebServer()
        // With the second argument true, the server speaks plain HTTP first for the proxy CONNECT
        // and starts TLS only after a response whose policy is UPGRADE_TO_SSL_AT_END.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(leaf).build().sslSocketFactory(), true)
        server.start()
        try {
            // The code under test gets the server's address only through the JVM's standard proxy
            // and trust-store properties.
            System.setProperty("https.proxyHost", server.hostName)
            System.setProperty("https.proxyPort", server.port.toString())
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "pass")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            body(server)
        } finally {
            proxyProperties.forEach { System.clearProperty(it) }
            server.shutdown()
            trustStore.delete()
        }
    }

    @Test
    fun fetchedStrategyDecidesWhichEventsAreReported() = withConfigServer { server ->
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END))
        // This config is served through the tunnel: reporting is on, high-priority events are on,
        // and the event "bad" is blacklisted.
        server.enqueue(MockResponse().setBody("""{"enabled":true,"highPriorityEnabled":true,"blacklist":["bad"]}"""))
        val strategy = ReportStrategy("k")
        runBlocking {
            strategy.ensureStrategyReady()
            // The second call must not fetch again; requestCount stays at 2, one CONNECT and one
            // GET.
            strategy.ensureStrategyReady()
        }
        // The first case is a high-priority, non-blacklisted event under the strategy's own key,
        // and it passes. Each assert after it changes one input: a blacklisted event, low
        // priority, then a different key. Each of those is expected to be refused.
        assertTrue(strategy.shouldReportEvent("k", "chat", EventPriority.HIGH))
        assertFalse(strategy.shouldReportEvent("k", "bad", EventPriority.HIGH))
        assertFalse(strategy.shouldReportEvent("k", "chat", EventPriority.LOW))
        assertFalse(strategy.shouldReportEvent("other", "chat", EventPriority.HIGH))

        // The proxy logs the CONNECT to port 443 first, then the tunnelled GET, which carries the
        // app key in its appKey header.
        assertTrue(server.takeRequest().requestLine.startsWith("CONNECT report-config.example:443"))
        val get = server.takeRequest()
        assertEquals("GET /report_conf HTTP/1.1", get.requestLine)
        assertEquals("k", get.getHeader("appKey"))
        assertEquals(2, server.requestCount)
    }

    // Three attempts, 2 s and 4 s apart, each answered 500; the default then stays.
    @Test
    fun failedFetchKeepsTheDefaultStrategyAfterThreeTries() = withConfigServer { server ->
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END))
        // Four 500s are queued but only three should be used. A fourth attempt would raise
        // requestCount to 5 and fail the count check below.
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500).setBody("{\"enabled\":true}")) }
        val strategy = ReportStrategy("k")
        runBlocking { strategy.ensureStrategyReady() }
        // Strategy(false) is the default; it stays even though each failed response's body says
        // enabled.
        assertEquals(Strategy(false), strategy.strategy)
        assertFalse(strategy.shouldReportEvent("k", "chat", EventPriority.HIGH))
        assertEquals(1 + 3, server.requestCount)
    }
}

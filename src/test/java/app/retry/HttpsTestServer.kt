/*
 * Starts a MockWebServer on port 443 with a newly generated certificate for localhost, and makes
 * HttpsURLConnection trust it by installing a default SSL socket factory that holds only that
 * certificate. That default is process-wide, so it must be set before the code under test opens
 * its connections.
 */
package app.retry

import javax.net.ssl.HttpsURLConnection
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * A local HTTPS server on localhost:443, whose certificate HttpURLConnection trusts: the SDK builds its URLs from a
 * host name alone (ServerConfig.host), so the server listens on the default HTTPS port.
 */
fun httpsTestServer(): MockWebServer {
    val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
    HttpsURLConnection.setDefaultSSLSocketFactory(
        HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory())
    return MockWebServer().apply {
        useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        start(443)
    }
}

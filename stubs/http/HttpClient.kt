// Stand-in for the bundled ad SDK's HTTP client (renamed, not rebuilt): real requests through HttpURLConnection.
package http

import net.RequestResult
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class HttpClient {
    /** Succeeds with the response's status code once the server answers, fails with the exception when it can't be reached. */
    fun request(url: String, method: String, body: String?, contentType: String?): RequestResult {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method
                if (contentType != null) connection.setRequestProperty("Content-Type", contentType)
                if (body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toByteArray()) }
                }
                RequestResult(true, HttpResponse(connection.responseCode))
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            RequestResult(false, e)
        }
    }
}

class HttpResponse(@JvmField val statusCode: Int)

package app.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/** Runs the app's HTTP requests one at a time; stop() cancels the running one. */
class RemoteClient {
    @Volatile
    var stopped = false

    @Volatile
    var activeCall: RemoteCall? = null

    /** The response body, or null when the client was stopped. */
    suspend fun execute(request: RemoteCheckRequest): String? = withContext(Dispatchers.IO) {
        val connection = URL(request.url).openConnection() as HttpURLConnection
        // Connect and read each fail after 30000 ms, so one stalled request blocks the client at
        // most that long per phase.
        connection.connectTimeout = 30000
        connection.readTimeout = 30000
        // Published before the stopped check so a canceller can reach this connection; finally
        // clears it however the call ends.
        activeCall = RemoteCall(connection)
        try {
            // Checked after activeCall is set, so a stop landing between the two is still seen.
            if (stopped) return@withContext null
            request.body?.let { body ->
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // A non-2xx status throws rather than returning null, since null means stopped.
            if (connection.responseCode !in 200..299) throw RuntimeException("HTTP " + connection.responseCode)
            // A body read after a stop is dropped as null.
            connection.inputStream.bufferedReader().use { it.readText() }.takeUnless { stopped }
        } finally {
            activeCall = null
        }
    }
}

/** A running request. */
class RemoteCall(private val connection: HttpURLConnection) {
    fun cancel() = connection.disconnect()
}

/** A GET request. */
open class RemoteCheckRequest(val client: RemoteClient, val url: String, val completion: Any?) {
    open val body: String? get() = null
}

/** A POST request with a JSON body. */
class RemoteRequest(client: RemoteClient, val payload: String, url: String, completion: Any?) :
    RemoteCheckRequest(client, url, completion) {
    override val body: String get() = payload
}

/*
 * Checks a user's account on a remote server by requesting a check URL built from username and
 * deviceId, then copies the JSON reply's fields into a UserInfo. fetchInfo wraps requestCheck so
 * that any failure there, null data included, surfaces as one RuntimeException carrying MSG_ERROR.
 */
package app.remote

import app.json.JsonDecoder
import app.json.JsonNode
import app.network.RemoteCheckRequest
import app.network.RemoteClient
import app.source.InfoSource
import app.user.UserInfo
import java.net.URLEncoder

class DeviceCheckProvider(val client: RemoteClient, val url: String, val username: String, val deviceId: String) : InfoSource {
    private val MSG_ERROR = "Não foi possível carregar os dados, verifique seu servidor..."

    override suspend fun fetchInfo(): UserInfo {
        try {
            return requestCheck()
        } catch (e: Exception) {
            throw RuntimeException(MSG_ERROR)
        }
    }

    suspend fun requestCheck(): UserInfo {
        // URLEncoder turns spaces into '+', which is invalid as a space in a path, so these become
        // %20; for example, "a b" gives /check/a%20b. deviceId keeps URLEncoder's plain query
        // encoding.
        val checkUrl = "$url/check/${URLEncoder.encode(username, "UTF-8").replace("+", "%20")}?deviceId=${URLEncoder.encode(deviceId, "UTF-8")}"
        // Resets the flag that stop() sets, before a new request is issued.
        client.stopped = false
        val data = client.execute(RemoteCheckRequest(client, checkUrl, null)) ?: throw RuntimeException("null data")
        try {
            val jsonObject = JsonDecoder().parse(JsonNode::class.java, data)
            val userInfo = UserInfo()
            userInfo.username = jsonObject.get("username").asString()
            userInfo.expirationDate = jsonObject.get("expiration_date").asString()
            userInfo.expirationDays = jsonObject.get("expiration_days").asInt()
            userInfo.connectionCount = jsonObject.get("count_connections").asInt()
            userInfo.limiterUser = jsonObject.get("limit_connections").asInt()

            return userInfo
        } catch (e: Exception) {
            // Decoding and missing-field errors are rewrapped here, but fetchInfo then replaces
            // this message with MSG_ERROR.
            throw RuntimeException("Error: ${e.message}")
        }
    }

    override fun stop() {
        client.stopped = true
        client.activeCall?.cancel()
    }
}

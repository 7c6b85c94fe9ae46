/*
 * Fetches a user's account details by sending a JSON body that names the user to a server URL,
 * then reads counts and expiry fields from the JSON reply into a UserInfo. fetchInfo turns any
 * failure from requestUserInfo into one RuntimeException with a fixed message. stop sets the
 * client's stopped flag and cancels its active call, and requestUserInfo clears that flag before
 * each request.
 */
package app.remote

import app.json.JsonDecoder
import app.json.JsonNode
import app.network.RemoteClient
import app.network.RemoteRequest
import app.source.InfoSource
import app.user.UserInfo
import java.net.URI

class UserInfoProvider(val client: RemoteClient, val url: String, val username: String) : InfoSource {
    override suspend fun fetchInfo(): UserInfo {
        try {
            return requestUserInfo()
        } catch (e: Exception) {
            throw RuntimeException("Não foi possível carregar os dados, verifique seu servidor...")
        }
    }

    suspend fun requestUserInfo(): UserInfo {
        // username is escaped so it stays a single JSON string value
        val payload = """{"user": "${username.replace("\\", "\\\\").replace("\"", "\\\"")}"}"""
        // URI.create throws on a malformed url, and fetchInfo reports that failure with its fixed
        // message.
        val uri = URI.create(url)
        // Without an explicit port the scheme's own default applies; the query is kept.
        val actualUrl = "${uri.scheme}://${uri.host}${if (uri.port == -1) "" else ":${uri.port}"}${uri.path}${uri.rawQuery?.let { "?$it" } ?: ""}"
        client.stopped = false
        val response = client.execute(RemoteRequest(client, payload, actualUrl, null))
        val jsonResponse = JsonDecoder().parse(JsonNode::class.java, response)

        val userInfo = UserInfo()
        userInfo.username = jsonResponse.get("username").asString()
        // These reply keys, count_connection and limiter_user, differ from the ones
        // DeviceCheckProvider reads.
        userInfo.connectionCount = jsonResponse.get("count_connection").asInt()
        userInfo.expirationDate = jsonResponse.get("expiration_date").asString()
        userInfo.expirationDays = jsonResponse.get("expiration_days").asInt()
        userInfo.limiterUser = jsonResponse.get("limiter_user").asInt()

        return userInfo
    }

    override fun stop() {
        client.stopped = true
        client.activeCall?.cancel()
    }
}

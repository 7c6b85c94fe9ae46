package app.account

import app.config.ConfigClient
import release.VersionInfo

/**
 * Fetches the server configs' version for a device token. An Exception never escapes; null is
 * returned instead.
 */
class RemoteConfigVersionFetcher(val client: ConfigClient) {
    suspend operator fun invoke(deviceToken: String) = fetchVersion(deviceToken)

    suspend fun fetchVersion(deviceToken: String): VersionInfo? {
        return try {
            // The client's deadline is 30 seconds; a failure becomes null in the catch below.
            client.getVersion(deviceToken)
        } catch (e: Exception) {
            // Any failure, timeout or bad cast included, is only logged and reported as a null
            // version.
            e.printStackTrace()

            return null
        }
    }
}

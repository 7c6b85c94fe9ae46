package app.account

import app.config.ConfigClient as ConfigRepository
import release.VersionInfo as SessionInfo

class SessionFetcher(val repository: ConfigRepository) {
    suspend operator fun invoke(deviceToken: String) = fetchSession(deviceToken)

    suspend fun fetchSession(deviceToken: String): SessionInfo? {
        return try {
            // The client's deadline is 30 seconds; a failure becomes null in the catch below.
            repository.getVersion(deviceToken)
        } catch (e: Exception) {
            // Any failure, timeout or bad cast included, is only logged and reported as a null
            // session.
            e.printStackTrace()

            return null
        }
    }
}

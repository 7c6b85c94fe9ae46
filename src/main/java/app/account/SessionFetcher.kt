package app.account

import app.config3.ConfigRepository
import app.config3.SessionFetchRequest
import app.repository.SessionResponse

class SessionFetcher(val repository: ConfigRepository) {
    suspend fun fetchSession(deviceToken: String): SessionInfo? {
        return try {
            // The timeout is 30 and the cast to SessionResponse can throw, which the catch below
            // turns into null.
            val sessionResponse = repository.callWithTimeout(30, SessionFetchRequest(deviceToken, repository, null)) as SessionResponse

            SessionInfo(sessionResponse.token, sessionResponse.user, sessionResponse.device)
        } catch (e: Exception) {
            // Any failure, timeout or bad cast included, is only logged and reported as a null
            // session.
            e.printStackTrace()

            return null
        }
    }
}

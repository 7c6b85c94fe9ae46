package app.source

import app.user.UserInfo

/** An account check: fetchInfo asks the server, stop cancels it. */
interface InfoSource {
    suspend fun fetchInfo(): UserInfo

    fun stop()
}

package app.source

import app.user.UserInfo

/** An account check: fetchInfo asks the server, stop cancels it. */
interface InfoSource : jobs.StoppableJob {
    /**
     * Suspends until the server answers, so it must be called from a coroutine.
     */
    suspend fun fetchInfo(): UserInfo

    override fun stop()
}

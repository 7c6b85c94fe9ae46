package app.jobs

import app.source.InfoSource

/** The account's connections in use and its connection limit. */
class ConnectionCount(@JvmField val used: Int, @JvmField val limit: Int)

/** Asks the check-user server how many connections the account uses and may use. */
suspend fun fetchConnectionCount(connection: InfoSource): ConnectionCount {
    val info = connection.fetchInfo()
    /**
     * For example, used 2 with limit 3 leaves one connection free.
     */
    return ConnectionCount(info.connectionCount, info.limiterUser)
}

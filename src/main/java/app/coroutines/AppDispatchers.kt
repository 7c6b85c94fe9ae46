package app.coroutines

import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking work. */
object AppDispatchers {
    @JvmField
    val io = Dispatchers.IO
}

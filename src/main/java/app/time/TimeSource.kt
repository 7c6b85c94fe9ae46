package app.time

import android.os.SystemClock

/** A clock: kind 0 is wall time, kind 1 time since boot, in milliseconds. */
class TimeSource(private val kind: Int) {
    /**
     * Any kind other than 1 gives wall time, not only 0.
     */
    fun getTime(): Long = if (kind == 1) SystemClock.elapsedRealtime() else System.currentTimeMillis()
}

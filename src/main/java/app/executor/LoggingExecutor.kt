package app.executor

import android.util.Log
import java.util.concurrent.Executor

/** Runs tasks on the given executor, logging what they throw instead of losing the thread. */
class LoggingExecutor(private val executor: Executor) : Executor {
    override fun execute(command: Runnable) {
        executor.execute {
            try {
                command.run()
            } catch (e: Exception) {
                Log.e("LoggingExecutor", "Background execution failure.", e)
            }
        }
    }
}

package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** A LiveData that, once first observed, runs its task and follows the LiveData the task gives. */
object LiveDataBuilder {
    @JvmStatic
    fun buildLiveData(task: suspend () -> LiveData<*>): MutableLiveData<Any?> = object : MutableLiveData<Any?>() {
        var started = false

        override fun onActive() {
            // onActive runs each time observers come back; started keeps the task to a single run.
            if (started) return
            started = true
            // Main.immediate keeps setValue on the main thread, and runs in line when already
            // there.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                task().observeForever { value = it }
            }
        }
    }
}

/*
 * Fetches the default item on the IO dispatcher and returns a new LiveData set once in the
 * caller's context; there is no exception handling, so failures propagate to the caller.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.mapper.mapToServerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Loads the default item on the IO dispatcher and exposes its mapped form, or null */
class LoadProfileLauncher(private val viewModel: ConfigViewModel) : suspend () -> MutableLiveData<Any?> {
    constructor(viewModel: ConfigViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = run()

    suspend fun run(): MutableLiveData<Any?> {
        val resultLive = MutableLiveData<Any?>()
        val profileItem = withContext(Dispatchers.IO) {
            FetchProfileCoroutine(viewModel).run()
        }
        // With no default item the LiveData holds null rather than staying unset.
        resultLive.value = profileItem?.let { mapToServerConfig(it) }
        return resultLive
    }
}

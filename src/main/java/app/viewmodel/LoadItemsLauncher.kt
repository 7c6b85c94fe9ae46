/*
 * Reads the items on the IO dispatcher, then back in the caller's context posts their count as a
 * one-time event and returns a fresh LiveData already holding them grouped by category.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.bootstrap.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Loads the items on the IO dispatcher; a single item is selected right away */
class LoadItemsLauncher(private val viewModel: ConfigViewModel) : suspend () -> MutableLiveData<Any> {
    constructor(viewModel: ConfigViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = run()

    suspend fun run(): MutableLiveData<Any> {
        val resultLive = MutableLiveData<Any>()
        val list = withContext(Dispatchers.IO) {
            FetchItemsCoroutine(viewModel).run()
        }
        // LiveData.setValue must run on the main thread, so callers must invoke this from it.
        viewModel.configListState.value = app.ui.SingleUseEvent(list.size)
        if (list.size == 1) viewModel.selectConfig(list.first().id)
        resultLive.value = ServiceFactory.groupByCategory(list)
        return resultLive
    }
}

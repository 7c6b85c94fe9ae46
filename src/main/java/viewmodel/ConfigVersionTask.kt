package viewmodel

import app.viewmodel.ConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The locally stored config version. */
class ConfigVersionTask(private val viewModel: ConfigViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Int {
    /**
     * Neither the scope nor the completion is used. The version comes from the view model's use
     * case.
     */
    override suspend fun invoke(scope: CoroutineScope): Int = viewModel.getConfigVersionFromLocalUseCase.version()
}

package app.viewmodel

import app.ui.SingleUseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Applies a config update: loads the server configs for the key, stores them with the server's
 * version, and publishes the new list.
 */
class UpdateConfigsCoroutine(val viewModel: ConfigViewModel, val key: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                viewModel.saveConfigsUseCase(viewModel.loadConfigsRemoteUseCase(key))
                // Saves the remoteConfigVersion that ServerLoadCoroutine last set; the configs are
                // saved first, so a failed save keeps the old version.
                viewModel.saveConfigVersionUseCase(viewModel.remoteConfigVersion)
            }
            // LoadItemsLauncher also publishes the item count again and auto-selects a config when
            // exactly one exists.
            viewModel.getConfigsLiveData.value = LoadItemsLauncher(viewModel).run().value as List<app.category.ServerConfig>?
            viewModel.configUpdated.value = SingleUseEvent("LBL_CONFIG_UPDATED")
        } catch (e: Exception) {
            viewModel.errorMessage.value = SingleUseEvent(e.message ?: "")
        }
        // Re-enabled after success and failure alike.
        viewModel.buttonEnabled.value = true
    }
}

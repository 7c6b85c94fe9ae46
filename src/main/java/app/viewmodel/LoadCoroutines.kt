package app.viewmodel

import app.ui.SingleUseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Reloads the texts for the key. */
class TextLoadCoroutine(val viewModel: TextsViewModel, val key: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTexts(key)
    }
}

/** Reloads the app config for the key. */
class ConfigLoadCoroutine(val viewModel: AppConfigViewModel, val key: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadConfig(key)
    }
}

/**
 * Asks the server for its config version: a version other than the stored one asks to confirm
 * the update of the server configs.
 */
class ServerLoadCoroutine(val viewModel: ConfigViewModel, val key: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The button stays disabled for the whole check and is re-enabled at the end, also after a
        // caught exception.
        viewModel.buttonEnabled.value = false
        try {
            // A null remote version leaves the stored fields and the update event untouched.
            val remote = withContext(Dispatchers.IO) { viewModel.getConfigVersionFromRemoteUseCase(key) }
            if (remote != null) {
                val local = withContext(Dispatchers.IO) { viewModel.getConfigVersionFromLocalUseCase.version() }
                // These fields are stored even when the versions match, and UpdateConfigsCoroutine
                // later saves remoteConfigVersion.
                viewModel.remoteConfigVersion = remote.version
                viewModel.remoteConfigVersionNotes = remote.notes
                viewModel.remoteConfigVersionImage = remote.image
                if (remote.version != local) {
                    // Any difference fires the event, including a remote version older than the
                    // local one.
                    viewModel.updateAvailable.value = SingleUseEvent(remote.version.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModel.buttonEnabled.value = true
    }
}

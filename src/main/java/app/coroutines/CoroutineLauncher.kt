package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts coroutines from Kotlin callers, as coroutines.Launcher does for Java ones. */
object CoroutineLauncher {
    /**
     * A null context becomes EmptyCoroutineContext, so the job runs in the scope's own context
     * alone.
     */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    /**
     * This scope is cancelled when the view model is cleared.
     */
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

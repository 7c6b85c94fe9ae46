/*
 * Saves the given config as the default through the view model; as a suspend function of a
 * coroutine scope, it ignores the scope and saves.
 */
package app.viewmodel

class SaveConfigContinuation(val viewModel: ConfigViewModel, val config: Config) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: ConfigViewModel, config: Config, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, config)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = save()


    suspend fun save() {
        viewModel.saveDefaultConfigUseCase(config)
    }

}

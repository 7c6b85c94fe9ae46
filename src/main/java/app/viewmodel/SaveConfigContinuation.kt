package app.viewmodel

/**
 * Wraps a single config save through the view model's saver.
 */
class SaveConfigContinuation(val repository: ConfigViewModel, val config: Config) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(repository: ConfigViewModel, config: Config, completion: kotlin.coroutines.Continuation<*>?) : this(repository, config)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = save()


    suspend fun save() {
        // Any exception from the saver reaches the caller.
        repository.saveDefaultConfigUseCase(config)
    }

}

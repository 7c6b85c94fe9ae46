package app.viewmodel

/**
 * Refreshes the config that the repository's configId identifies.
 */
class RefreshConfigContinuation(val repository: ConfigViewModel) {

    suspend fun refresh() {
        // configId is read when refresh runs, not when this object is built.
        repository.publishConfig(repository.getDefaultConfigUseCase())
    }

}

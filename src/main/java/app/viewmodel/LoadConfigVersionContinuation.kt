package app.viewmodel

/**
 * Loads the stored config version through the config loader.
 */
class LoadConfigVersionContinuation(val repository: ConfigViewModel) {

    suspend fun load(): String?{
        // Returns null when no version is stored.
        return repository.getConfigVersionFromLocalUseCase.version().toString()
    }

}

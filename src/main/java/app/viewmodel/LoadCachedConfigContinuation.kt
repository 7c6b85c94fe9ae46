package app.viewmodel

/**
 * Reads the cached config through the view model's item fetcher.
 */
class LoadCachedConfigContinuation(val repository: ConfigViewModel) {

    suspend fun load(): Config?{
        // Returns null when the fetcher has no stored item.
        return repository.getDefaultConfigUseCase()
    }

}

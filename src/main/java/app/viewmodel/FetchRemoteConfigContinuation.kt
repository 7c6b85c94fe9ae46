package app.viewmodel

/**
 * Fetches the config for one key from the server.
 */
class FetchRemoteConfigContinuation(
    val repository: AppConfigViewModel,
    val key: String
) {

    suspend fun fetch(): ConfigJson {
        // Runs on the caller's dispatcher; the view model calls this inside an IO context.
        return repository.loadAppConfigFromServerUseCase(key)
    }

}

package app.viewmodel

/**
 * Fetches config settings from the settings data source.
 */
class FetchTextsContinuation(val repository: TextsViewModel) {

    suspend fun fetch(): ConfigSettings?{
        // Returns null when the data source has no settings.
        return repository.textsLive.value
    }

}

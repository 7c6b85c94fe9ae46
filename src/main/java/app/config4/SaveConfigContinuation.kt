package app.config4

/**
 * Wraps a single config save through the view model's saver.
 */
class SaveConfigContinuation(val repository: ConfigViewModel, val config: Config) {

    suspend fun save() {
        // Any exception from the saver reaches the caller.
        repository.configSaver.saveConfig(config)
    }

}

package app.viewmodel

/**
 * Saves the given list, then looks up the default config again by its id and saves that as the
 * default.
 */
class SyncConfigsContinuation(
    val viewModel: ConfigViewModel,
    val configs: List<Config>
) {

    // Returns null when nothing is stored or any step fails
    suspend fun sync(): Config?{
        return runCatching {
            // The list is saved first, so it stays stored even if a later step fails.
            viewModel.saveConfigsUseCase(configs)
            // If nothing is fetched, the block returns null without looking up or saving a config.
            val item = viewModel.getDefaultConfigUseCase() ?: return@runCatching null
            // The id is passed as a string; when no config matches, the result is null and no
            // default is saved.
            val config = viewModel.getConfigByIdUseCase(item.id.toString()) ?: return@runCatching null
            viewModel.saveDefaultConfigUseCase(config)
            config
        }.getOrNull()
    }

}

package app.viewmodel

class SyncConfigsContinuation(
    val repository: ConfigViewModel,
    val configs: List<Config>
) {

    // Returns null when nothing is stored or any step fails
    suspend fun sync(): Config?{
        return runCatching {
            // The list is saved first, so it stays stored even if a later step fails.
            repository.saveConfigsUseCase(configs)
            // If nothing is fetched, the block returns null without looking up or saving a config.
            val item = repository.getDefaultConfigUseCase() ?: return@runCatching null
            val config = repository.getConfigByIdUseCase(item.id.toString()) ?: return@runCatching null
            repository.saveDefaultConfigUseCase(config)
            config
        }.getOrNull()
    }

}

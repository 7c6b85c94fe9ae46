package app.config4

class SyncAppConfigContinuation(
    val repository: ConfigViewModel,
    val configs: List<Config>
) {

    // Returns null when nothing is stored or any step fails
    suspend fun sync(): Config?{
        return runCatching {
            // The list is saved first, so it stays stored even if a later step fails.
            repository.configListSaver.saveConfigs(configs)
            // If nothing is fetched, the block returns null without looking up or saving a config.
            val item = repository.itemFetcher.fetchItem() ?: return@runCatching null
            val config = repository.configProvider.getConfig(item.id)
            repository.configSaver.saveConfig(config)
            config
        }.getOrNull()
    }

}

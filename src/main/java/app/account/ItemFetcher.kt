package app.account

import app.model.ConfigItem
import app.model.ConfigItemParser
import app.repository.ConfigRepositoryApi

class ItemFetcher(val repository: ConfigRepositoryApi) {
    suspend operator fun invoke() = fetchItem()

    suspend fun fetchItem(): ConfigItem? {
        return try {
            repository.loadDefaultConfig()?.let { ConfigItemParser.create(it) }
        } catch (e: Exception) {

            // Every exception from loadDefaultConfig becomes null, so callers cannot tell failure from no
            // item.
            return null
        }
    }

}

package app.account

import app.model.ConfigItem as Item
import app.model.ConfigItemParser
import app.repository.ConfigRepositoryApi as Repository

class ItemFetcher(val repository: Repository) {
    suspend operator fun invoke() = fetchItem()

    suspend fun fetchItem(): Item? {
        return try {
            repository.loadItem()?.let { ConfigItemParser.create(it) }
        } catch (e: Exception) {

            // Every exception from loadItem becomes null, so callers cannot tell failure from no
            // item.
            return null
        }
    }

}

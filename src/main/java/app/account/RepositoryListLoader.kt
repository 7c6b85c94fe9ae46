/*
 * Loads config strings from the repository, parses each into a ConfigItem, saves the resulting
 * list to the cache and returns that same list.
 */
package app.account

import app.model.ConfigItem
import app.model.ConfigItemParser
import app.repository.ConfigRepositoryApi

class RepositoryListLoader(val repository: ConfigRepositoryApi, val cache: ConfigListCache) {
    suspend operator fun invoke() = loadConfigs()

    suspend fun loadConfigs(): ArrayList<ConfigItem> {
        val query = (repository.getConfigs() as List<String>).map { ConfigItemParser.create(it) }

        val items = ArrayList(query)
        cache.instance().save(items)

        return items
    }
}

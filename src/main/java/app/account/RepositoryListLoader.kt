package app.account

import app.model.ConfigItem
import app.model.ConfigItemParser
import app.repository.ConfigRepositoryApi as Repository

class RepositoryListLoader(val repository: Repository, val provider: AccountProvider) {
    suspend operator fun invoke() = loadAccounts()

    suspend fun loadAccounts(): ArrayList<ConfigItem> {
        val query = (repository.getConfigs() as List<String>).map { ConfigItemParser.create(it) }

        val items = ArrayList(query)
        // The copied list is saved before it is returned, so a save failure means nothing is
        // returned.
        provider.instance().save(items)

        return items
    }
}

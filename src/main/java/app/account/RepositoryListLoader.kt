package app.account

import app.config3.ConfigLoader
import app.repository.Repository
import app.storage.ListRequestHandler
import java.io.Serializable

class RepositoryListLoader(val repository: Repository, val provider: AccountProvider) {
    suspend fun loadAccounts(): Serializable {
        // This cast throws ClassCastException unless the repository is a ConfigLoader, and nothing
        // here catches it.
        val data = (repository as ConfigLoader).dataSource
        val query = data.executor.execute(ListRequestHandler(data, 0))

        val items = ArrayList(query)
        // The copied list is saved before it is returned, so a save failure means nothing is
        // returned.
        provider.instance().save(items)

        return items
    }
}

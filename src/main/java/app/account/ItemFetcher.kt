package app.account

import app.item.Item
import app.repository.Repository

class ItemFetcher(val repository: Repository) {
    suspend fun fetchItem(): Item? {
        return try {
            repository.loadItem()
        } catch (e: Exception) {

            // Every exception from loadItem becomes null, so callers cannot tell failure from no
            // item.
            return null
        }
    }

}

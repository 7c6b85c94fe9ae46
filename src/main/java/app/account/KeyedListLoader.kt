package app.account

import app.config.ConfigClient as ConfigRepository
import app.model.ConfigItem

class KeyedListLoader(val repository: ConfigRepository, val provider: AccountProvider){
    suspend operator fun invoke(keyId: String) = loadKeyedList(keyId)

    suspend fun loadKeyedList(keyId: String): ArrayList<ConfigItem> {
        // The call is bounded by the client's 30-second deadline and any failure propagates to
        // the caller uncaught.
        val query = repository.getAll(keyId)
        val items = ArrayList(query)

        // The same ArrayList copy is both saved and returned.
        provider.instance().save(items)

        return items
    }
}

package app.account

import app.config.ConfigClient
import app.model.ConfigItem

class KeyedListLoader(val client: ConfigClient, val cache: ConfigListCache){
    suspend operator fun invoke(keyId: String) = loadKeyedList(keyId)

    suspend fun loadKeyedList(keyId: String): ArrayList<ConfigItem> {
        // The call is bounded by the client's 30-second deadline and any failure propagates to
        // the caller uncaught.
        val query = client.getAll(keyId)
        val items = ArrayList(query)

        // The same ArrayList copy is both saved and returned.
        cache.instance().save(items)

        return items
    }
}

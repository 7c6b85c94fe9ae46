package app.account

import app.config3.ConfigRepository
import app.config3.KeyedListLoaderRequest
import java.io.Serializable

class KeyedListLoader(val repository: ConfigRepository, val provider: AccountProvider){
    suspend fun loadKeyedList(keyId: String): Serializable {
        // The call is bounded by a timeout of 30 and any failure propagates to the caller
        // uncaught.
        val query = repository.callWithTimeout(30, KeyedListLoaderRequest(keyId, repository, null))
        val items = ArrayList(query)

        // The same ArrayList copy is both saved and returned.
        provider.instance().save(items)

        return items
    }
}

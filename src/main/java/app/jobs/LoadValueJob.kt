package app.jobs

import app.account.ItemFetcher
import com.quatanix.presenter.services.QSTileService

/**
 * Fetches the item used by the tile as its settings.
 */
class LoadValueJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazySecond.value as ItemFetcher
        return dataService.fetchItem()
    }
}

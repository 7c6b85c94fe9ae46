package app.jobs

import app.account.ItemFetcher
import com.quatanix.presenter.services.QSTileService

/**
 * Fetches the current item from the same source as LoadValueJob.
 */
class LoadStatusJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazySecond.value as ItemFetcher
        return dataService.fetchItem()
    }
}

package app.jobs

import app.account.ItemFetcher
import com.quatanix.presenter.services.QSTileService

/**
 * Fetches the current item from the same source as LoadSelectedConfigJob.
 */
class LoadStatusJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazyItemFetcher.value as ItemFetcher
        return dataService.fetchItem()
    }
}

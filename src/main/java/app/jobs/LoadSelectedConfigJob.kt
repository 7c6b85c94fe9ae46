/*
 * Returns the tile service's ItemFetcher item untyped; TileToggleJob casts it to ConfigItem.
 */
package app.jobs

import app.account.ItemFetcher
import com.quatanix.presenter.services.QSTileService

class LoadSelectedConfigJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazyItemFetcher.value as ItemFetcher
        return dataService.fetchItem()
    }
}

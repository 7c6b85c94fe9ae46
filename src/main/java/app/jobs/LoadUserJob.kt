/*
 * Returns the tile service's DataSourceLoader result untyped; TileToggleJob casts it to Metadata.
 */
package app.jobs

import app.data.DataSourceLoader
import com.quatanix.presenter.services.QSTileService

class LoadUserJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazyUserLoader.value as DataSourceLoader
        return dataService.load()
    }
}

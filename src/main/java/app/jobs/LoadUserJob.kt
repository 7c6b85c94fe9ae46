package app.jobs

import app.settings.SettingsProvider
import com.quatanix.presenter.services.QSTileService

/**
 * Loads the stored settings used to fill missing credentials.
 */
class LoadUserJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazyUserLoader.value as SettingsProvider
        return dataService.load()
    }
}

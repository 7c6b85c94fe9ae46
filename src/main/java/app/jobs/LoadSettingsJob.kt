package app.jobs

import app.settings.SettingsProvider
import com.quatanix.presenter.services.QSTileService

/**
 * Loads the stored settings used to fill missing credentials.
 */
class LoadSettingsJob(private val service: QSTileService) {

    suspend fun run(): Any? {
        val dataService = service.lazyThird.value as SettingsProvider
        return dataService.load()
    }
}

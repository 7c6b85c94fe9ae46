/*
 * Tears the limiter service down 300 ms after loading, but only when the stored state is an
 * ActiveState; any other value returns at once.
 */
package app.jobs

import app.repo.ConfigProvider
import app.settings.ActiveState
import com.quatanix.presenter.services.LimiterAndroidService
import kotlinx.coroutines.delay

class CheckStateJob(private val service: LimiterAndroidService) {

    suspend fun run() {
        val dataService = service.lazyLimiterRepository.value as ConfigProvider
        val status = dataService.load()
        if (status !is ActiveState) return

        delay(300)
        service.tearDown()
    }
}

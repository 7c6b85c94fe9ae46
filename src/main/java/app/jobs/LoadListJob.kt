/*
 * Loads the limiter service's texts as an AppTextList. A null result from loadTexts becomes an
 * empty list, so run always returns a list.
 */
package app.jobs

import domain.TextSource
import app.text.AppTextRepository
import app.category.AppTextList
import com.quatanix.presenter.services.LimiterAndroidService

class LoadListJob(private val service: LimiterAndroidService) {

    suspend fun run(): AppTextList {
        val dataService = service.lazyTextRepository.value as TextSource
        val data = (dataService as AppTextRepository).loadTexts()
        return AppTextList.of(data ?: emptyList())
    }
}

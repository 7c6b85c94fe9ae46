/*
 * Loads the tile's texts as an AppTextList. It uses the list from loadTexts when that is not null,
 * and otherwise falls back to the full list from loadAppText.
 */
package app.jobs

import domain.TextSource
import app.text.AppTextRepository
import app.category.AppTextList
import com.quatanix.presenter.services.QSTileService

class FetchListJob(private val service: QSTileService) {

    suspend fun run(): AppTextList {
        val dataService = service.lazyTextRepository.value as TextSource
        val list = (dataService as AppTextRepository).loadTexts()
        if (list != null) {
            return AppTextList.of(list)
        }
        val fullList = (service.lazyTextRepository.value as AppTextRepository).loadAppText()
        return AppTextList.of(fullList)
    }
}

package app.viewmodel

import app.category.AppTextList

/**
 * Fetches config settings from the settings data source.
 */
class FetchTextsContinuation(val viewModel: TextsViewModel) {

    suspend fun fetch(): AppTextList?{
        // Returns null when the data source has no settings.
        return viewModel.texts.value
    }

}

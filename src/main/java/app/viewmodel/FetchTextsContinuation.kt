package app.viewmodel

import app.category.AppTextList

/**
 * Fetches the texts the view model holds.
 */
class FetchTextsContinuation(val viewModel: TextsViewModel) {

    /**
     * Reads only the current value and never waits for a load.
     */
    suspend fun fetch(): AppTextList?{
        // Returns null while no texts are loaded.
        return viewModel.texts.value
    }

}

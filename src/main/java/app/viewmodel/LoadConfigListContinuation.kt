/*
 * Returns the configs held locally, read through the view model's use case.
 */
package app.viewmodel

import app.category.AppTextList

class LoadConfigListContinuation(val viewModel: ConfigViewModel) {

    suspend fun load(): List<Config>{
        return viewModel.loadConfigsFromLocalUseCase()
    }

}

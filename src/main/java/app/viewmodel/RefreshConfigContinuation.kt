package app.viewmodel

/**
 * Publishes the stored default config again.
 */
class RefreshConfigContinuation(val viewModel: ConfigViewModel) {

    suspend fun refresh() {
        viewModel.publishConfig(viewModel.getDefaultConfigUseCase())
    }

}

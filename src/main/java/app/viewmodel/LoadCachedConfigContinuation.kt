/*
 * Returns the view model's default config, which may be null.
 */
package app.viewmodel

class LoadCachedConfigContinuation(val viewModel: ConfigViewModel) {

    suspend fun load(): Config?{
        return viewModel.getDefaultConfigUseCase()
    }

}

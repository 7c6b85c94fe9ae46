/*
 * Returns the default config as JSON, or null when there is no default config.
 */
package app.viewmodel

class LoadConfigJsonContinuation(val viewModel: ConfigViewModel) {

    suspend fun load(): String?{
        return viewModel.getDefaultConfigUseCase()?.toJson()
    }

}

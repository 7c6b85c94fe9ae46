/*
 * Asks the view model's server use case for the config matching key.
 */
package app.viewmodel

class FetchRemoteConfigContinuation(
    val viewModel: AppConfigViewModel,
    val key: String
) {

    suspend fun fetch(): app.config.ConfigList {
        return viewModel.loadAppConfigFromServerUseCase(key)
    }

}

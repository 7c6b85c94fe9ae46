/*
 * Looks up a config by its id string through getConfigByIdUseCase and passes a null result
 * through.
 */
package app.viewmodel

internal suspend fun ConfigViewModel.loadConfigByIdContinuation(configId: String): app.model.ConfigItem? {
    return getConfigByIdUseCase(configId)
}

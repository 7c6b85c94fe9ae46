package app.viewmodel

/**
 * Returns the stored default config, or null when none is selected.
 */
internal suspend fun ConfigViewModel.loadDefaultConfigContinuation(): Any? {
    return getDefaultConfigUseCase()
}

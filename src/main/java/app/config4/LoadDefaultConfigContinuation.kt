package app.config4

/**
 * Returns the result of repository.load() unchanged.
 */
internal suspend fun HomeViewModel.loadDefaultConfigContinuation(): Any? {
    return getDefaultConfigUseCase()
}

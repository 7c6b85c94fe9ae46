package app.viewmodel

/**
 * Returns the result of repository.load() unchanged.
 */
internal suspend fun HomeViewModel.loadDefaultConfigContinuation(): Any? {
    return getDefaultConfigUseCase()
}

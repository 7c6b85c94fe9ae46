package app.viewmodel

import app.config.Metadata

/* Loads the local user */
class FetchUserCoroutine(private val viewModel: ConfigViewModel) {
    /**
     * Runs on the caller's dispatcher. Nothing here switches to IO.
     */
    suspend fun run(): Metadata {
        // Returns the loaded user directly, with no changes or save.
        return viewModel.loadUserFromLocalUseCase()
    }
}

package app.viewmodel

/* Loads the default item, if any */
class FetchProfileCoroutine(private val viewModel: ConfigViewModel) {
    suspend fun run(): Config? {
        // Null means no default item exists; callers must handle it.
        return viewModel.getDefaultConfigUseCase()
    }
}

package app.viewmodel

/* Loads the stored items */
class FetchItemsCoroutine(private val viewModel: ConfigViewModel) {
    suspend fun run(): List<Config> {
        // Returns whatever the local store holds; an empty list is passed through unchanged.
        return viewModel.loadConfigsFromLocalUseCase()
    }
}

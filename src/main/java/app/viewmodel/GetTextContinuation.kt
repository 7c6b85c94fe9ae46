package app.viewmodel

/**
 * Looks up one stored value by its key.
 */
class GetTextContinuation(
    val viewModel: TextsViewModel,
    val key: String
) {

    /**
     * This is also null when no texts are loaded at all.
     */
    suspend fun get(): String?{
        // Returns null when the loader has no value for the key.
        return viewModel.texts.value?.find(key)?.value
    }

}

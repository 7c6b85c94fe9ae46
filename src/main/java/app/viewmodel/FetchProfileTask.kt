/*
 * Returns the default item from getDefaultConfigUseCase, or null; no dispatcher switch.
 */
package app.viewmodel

class FetchProfileTask(private val viewModel: ConfigViewModel) {
    suspend fun run(): Config? {
        return viewModel.getDefaultConfigUseCase()
    }
}

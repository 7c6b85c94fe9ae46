/*
 * Returns the locally stored config version, converted to a string.
 */
package app.viewmodel

class LoadConfigVersionContinuation(val viewModel: ConfigViewModel) {

    suspend fun load(): String?{
        return viewModel.getConfigVersionFromLocalUseCase.version().toString()
    }

}

package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Saves the password without spaces on the IO dispatcher and publishes the updated user */
class SavePasswordCoroutine(
    private val viewModel: ConfigViewModel,
    private val password: String,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Load, change and save run together on IO; the user is published on the caller's
            // context only after the save succeeds.
            val user = withContext(Dispatchers.IO) {
                val user = viewModel.loadUserFromLocalUseCase()
                user.password = password.replace(" ", "")
                viewModel.saveUserUseCase(user)
                user
            }
            viewModel.publishUser(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

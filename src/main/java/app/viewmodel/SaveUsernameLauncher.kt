package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Saves the username on the IO dispatcher and publishes the updated user */
class SaveUsernameLauncher(private val viewModel: ConfigViewModel, private val username: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: ConfigViewModel, username: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, username)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            // Only the load and save run on IO; publishing runs on the caller's context after they
            // succeed.
            val user = withContext(Dispatchers.IO) {
                SaveUsernameCoroutine(viewModel, username).run()
            }
            viewModel.publishUser(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package app.viewmodel

import app.config.Metadata

/* Loads the local user, stores the given username without spaces and saves it */
class SaveUsernameCoroutine(private val viewModel: ConfigViewModel, private val username: String) {
    /**
     * Runs on the caller's dispatcher; SaveUsernameLauncher wraps it in Dispatchers.IO.
     */
    suspend fun run(): Metadata {
        val user = viewModel.loadUserFromLocalUseCase()
        // Every space is removed, not only leading or trailing ones, so "a b" is stored as "ab".
        user.username = username.replace(" ", "")
        viewModel.saveUserUseCase(user)
        return user
    }
}

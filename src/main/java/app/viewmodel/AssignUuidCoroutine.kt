package app.viewmodel

import app.config.Metadata

/* Loads the local user, stores the given uuid without spaces and saves it */
class AssignUuidCoroutine(private val viewModel: ConfigViewModel, private val username: String) {
    suspend fun run(): Metadata {
        val user = viewModel.loadUserFromLocalUseCase()
        // The uuid is taken from the username parameter, with every space removed before saving.
        user.uuid = username.replace(" ", "")
        viewModel.saveUserUseCase(user)
        return user
    }
}

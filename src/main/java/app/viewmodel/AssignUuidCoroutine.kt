package app.viewmodel

import app.config.Metadata

/* Loads the local user, stores the given uuid without spaces and saves it */
class AssignUuidCoroutine(private val viewModel: ConfigViewModel, private val uuid: String) {
    suspend fun run(): Metadata {
        val user = viewModel.loadUserFromLocalUseCase()
        // Every space is removed from the uuid before saving.
        user.uuid = uuid.replace(" ", "")
        viewModel.saveUserUseCase(user)
        return user
    }
}

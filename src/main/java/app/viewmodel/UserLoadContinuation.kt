/*
 * Loads the local user on the IO dispatcher and posts it as a UserUiModel into a new
 * MutableLiveData, separate from the view model's own user LiveData. Because postValue delivers
 * later on the main thread, the returned LiveData may still be empty right after return.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.category.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigViewModel.loadUserContinuation(): MutableLiveData<UserUiModel> {
    val userLiveData = MutableLiveData<UserUiModel>()
    return withContext(Dispatchers.IO) {
        loadUserFromLocalUseCase()
    }.run {
        userLiveData.postValue(UserUiModel(this.username, this.password, this.uuid))
        userLiveData
    }
}

/** Loads the local user into a LiveData. */
class UserLoadContinuation(private val viewModel: ConfigViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> MutableLiveData<UserUiModel> {
    override suspend fun invoke() = viewModel.loadUserContinuation()
}

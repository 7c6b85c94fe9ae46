/*
 * Runs the connect step of ConfigViewModel. It returns at the first failing check,
 * checkConfigActive and then validateUserInput, each of which posts its own error. It then reads
 * the selected config and the local user on the IO dispatcher, and posts the config JSON with
 * filled-in credentials on startVpnEvent. The class wraps the function as a suspend lambda taking
 * a CoroutineScope.
 */
package app.viewmodel

import app.auth.AuthInfo
import app.model.ConfigItemParser
import app.ui.SingleUseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ConfigViewModel.authValidationContinuation() {
    if (!checkConfigActive()) {
        return
    }
    if (!validateUserInput()) {
        return
    }
    val selectedConfig = withContext(Dispatchers.IO) {
        getConfigVersionFromLocalUseCase()
    }
    val user = withContext(Dispatchers.IO) {
        loadUserFromLocalUseCase()
    }
    val auth = selectedConfig?.getAuth()
    // Each credential prefers the config's auth value, and a null or empty one falls back to the
    // user's. For example, an auth username of "" with a user username of "u1" gives "u1", and the
    // same happens when auth itself is null.
    val username = auth?.getUsername().takeIf {
        it.isNullOrEmpty().not()
    } ?: user.username
    val password = auth?.getPassword().takeIf {
        it.isNullOrEmpty().not()
    } ?: user.password
    val v2rayUUID = auth?.getV2rayUUID().takeIf {
        it.isNullOrEmpty().not()
    } ?: user.uuid
    // A null config or null JSON skips the update entirely.
    selectedConfig?.toJson()?.let { configJson ->
        ConfigItemParser.create(configJson).apply {
            setAuth(AuthInfo(username, password, v2rayUUID))
        }.let {
            startVpnEvent.postValue(SingleUseEvent(it.toJson()))
        }
    }
}

/** Validates the selected config and the user, then asks to start the VPN with them. */
class AuthValidationContinuation(private val viewModel: ConfigViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.authValidationContinuation()
}

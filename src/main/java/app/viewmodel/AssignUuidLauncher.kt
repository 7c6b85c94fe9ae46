/*
 * Runs the uuid assignment inside withContext(Dispatchers.IO), then calls publishUser in the
 * caller's context with the saved user; any exception is printed and dropped, so nothing is
 * published when loading or saving fails.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Saves the uuid on the IO dispatcher and publishes the updated user */
class AssignUuidLauncher(private val viewModel: ConfigViewModel, private val uuid: String) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The completion argument is unused and discarded.
     */
    constructor(viewModel: ConfigViewModel, uuid: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, uuid)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val user = withContext(Dispatchers.IO) {
                AssignUuidCoroutine(viewModel, uuid).run()
            }
            viewModel.publishUser(user)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package app.dialogs

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.category.AppTextList
import app.viewmodel.VpnViewModel
import app.source.InfoSource
import app.ui.SingleUseEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Checks the user's account for the check-user dialog, shows the result in it, and tells the
 * main web page (checkUserStarted, checkUser).
 */
class CheckUserCoroutine(
    val fragment: DownloadFragment,
    val username: String,
    val texts: AppTextList,
    val dialog: MessageDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored; this constructor only forwards the other four.
     */
    constructor(fragment: DownloadFragment, username: String, texts: AppTextList, dialog: MessageDialog, completion: Continuation<*>?) :
        this(fragment, username, texts, dialog)

    /**
     * The cast to MutableLiveData is unchecked in its type argument; a checkUser that is not a
     * MutableLiveData throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.mainViewModelLazy.value as VpnViewModel
        // The start is announced before the fetch, so observers hear it even when fetching fails.
        viewModel.checkUserStarted.value = SingleUseEvent(null)
        try {
            // Only the fetch runs on the IO dispatcher; the dialog is updated back on the calling
            // context.
            val info = withContext(Dispatchers.IO) { (fragment.checkUserJob as InfoSource).fetchInfo() }
            dialog.setMessage(
                "${label("LBL_USERNAME", "Usuário")}: ${info.username}<br>" +
                    "${label("LBL_CONNECTIONS", "Conexões")}: ${info.connectionCount}/${info.limiterUser}<br>" +
                    "${label("LBL_EXPIRATION_DATE", "Expira em")}: ${info.expirationDate} (${info.expirationDays} ${label("LBL_DAYS", "dias")})"
            )
            (viewModel.checkUser as MutableLiveData<Any?>).value = SingleUseEvent(info)
        } catch (e: Exception) {
            // On failure only the exception message is shown, and checkUser gets no event.
            dialog.setMessage(e.message)
        }
        // Content is hidden and the title replaces the progress bar after both success and
        // failure.
        dialog.binding.linearContent.visibility = View.GONE
        dialog.hideProgress()
    }

    /**
     * A missing key falls back to the built-in text given by the caller.
     */
    private fun label(key: String, fallback: String) = texts.findOrDefault(key, fallback).value
}

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.category.AppTextList
import app.forms.LiveDataObserverEntry
import app.ui.SingleUseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's texts (labels), from the local database, refreshed from the server when its version
 * is newer, with the bundled app_text.json as the fallback.
 */
class TextsViewModel(
    private val loadTextsUseCase: usecases.LoadTextsUseCase,
    private val saveTextsUseCase: usecases.SaveTextsUseCase,
    private val getVersionUseCase: usecases.GetVersionUseCase,
    private val loadFromLocalUseCase: usecases.LoadFromLocalUseCase,
    private val loadFromRemoteUseCase: usecases.LoadFromRemoteUseCase,
    private val saveVersionUseCase: usecases.SaveVersionUseCase
) : ViewModel(), LiveDataObserverEntry {

    @JvmField
    val texts = MutableLiveData<AppTextList>()

    /** Error keys to show. */
    @JvmField
    val errorEvents = MutableLiveData<SingleUseEvent<String>>()

    /** Success keys to show. */
    @JvmField
    val successEvents = MutableLiveData<SingleUseEvent<String>>()

    /** False while a load runs. */
    @JvmField
    val loading = MutableLiveData(true)

    /**
     * Exposes loading as the source that VpnViewModel.observeSources adds to loadingState.
     */
    override val source: MutableLiveData<Boolean> get() = loading

    /**
     * Loads the server's texts when its version differs from the stored one, then publishes the
     * stored texts, or the bundled ones when none are stored.
     */
    suspend fun loadTexts(key: String): List<app.category.AppText> {
        // Set on the caller's context, so loadTexts must run on the main thread; it goes back to
        // true after the texts are published.
        loading.value = false
        try {
            withContext(Dispatchers.IO) {
                val remoteVersion = getVersionUseCase(key)
                // Any difference triggers a download, not only a newer server version.
                if (remoteVersion != loadFromLocalUseCase()) {
                    saveTextsUseCase(loadFromRemoteUseCase(key))
                    // The version is saved after the texts, so a failed download keeps the old
                    // version and is tried again on the next load.
                    saveVersionUseCase(remoteVersion)
                }
            }
        } catch (e: Exception) {
            // A failed refresh is only printed; the stored texts are still published below.
            e.printStackTrace()
        }
        val list = try {
            withContext(Dispatchers.IO) { loadTextsUseCase() }
        } catch (e: Exception) {
            // On failure an empty list is published, and the message, or an empty string, is sent
            // as an error.
            errorEvents.value = SingleUseEvent(e.message ?: "")
            emptyList()
        }
        // The new ArrayList gives the published list its own copy.
        texts.value = AppTextList(ArrayList(list))
        loading.value = true
        return list
    }

    companion object {
        /**
         * A null key becomes an empty string before loading.
         */
        @JvmStatic
        suspend fun loadTexts(viewModel: TextsViewModel, key: String?): List<app.category.AppText> =
            viewModel.loadTexts(key ?: "")
    }
}

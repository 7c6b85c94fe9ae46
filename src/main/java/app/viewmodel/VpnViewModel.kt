package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.jobs.ConnectionStateReceiver
import app.forms.LiveDataObserverEntry
import app.settings.ObserverCallback
import app.ui.SingleUseEvent

/**
 * The VPN's state as the engine broadcasts it, the app's loading state, and the events the main
 * screen, its dialogs and its web page react to.
 */
class VpnViewModel(application: Application, val stateRepository: service.ServiceStateRepository?) :
    AndroidViewModel(application) {

    /** The receiver of the engine's broadcasts while the main screen is open. */
    @JvmField
    var stateReceiver: ConnectionStateReceiver? = null

    /** The connection state: CONNECTED, CONNECTING, AUTH, AUTH_FAILED, STOPPING, NO_NETWORK, DISCONNECTED. */
    @JvmField
    val vpnState = MutableLiveData<String>()

    /** Whether the VPN is connected. */
    @JvmField
    val connectionActive = MutableLiveData<Boolean>()

    /** Asks to start (content false) or stop (content true) the VPN. */
    @JvmField
    val toggleVpnEvent = MutableLiveData<SingleUseEvent<Boolean>>()

    /** Asks to reload texts, app config and server configs. */
    @JvmField
    val reloadEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to open the web page. */
    @JvmField
    val openWebPageEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** The authentication failed. */
    @JvmField
    val authFailedEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** A message for the error dialog (title and text). */
    @JvmField
    val messageError = MutableLiveData<SingleUseEvent<DialogText>>()

    /** Texts to show as toasts by the web page when the app's own toasts are off. */
    @JvmField
    val successToast = MutableLiveData<SingleUseEvent<String>>()

    /**
     * The error counterpart of successToast, shown by the web page.
     */
    @JvmField
    val errorToast = MutableLiveData<SingleUseEvent<String>>()

    @JvmField
    val vpnStartedSuccess = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val vpnStoppedSuccess = MutableLiveData<SingleUseEvent<Any?>>()

    /** Connected: check the user's account. */
    @JvmField
    val connectedInfoEvent = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val connectedStatusEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** The account check started, and its result as JSON. */
    @JvmField
    val checkUserStarted = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val checkUser = MutableLiveData<SingleUseEvent<String>>()

    /** Asks to close the limiter screen. */
    @JvmField
    val closeLimiterEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to show the log. */
    @JvmField
    val showLogEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** Tells that a log line was added. */
    @JvmField
    val newLog = MutableLiveData<SingleUseEvent<String?>>()

    /** The engine's log lines. */
    @JvmField
    val logs = MutableLiveData<List<Any?>>()

    /** True once every observed loading source has finished. */
    @JvmField
    val loadingState = FollowingLiveData<Boolean>()

    init {
        // Registers under the list's own lock; onCleared removes the entry under the same lock, so
        // the two never interleave.
        synchronized(v6.MessageLog.pendingMessages) {
            v6.MessageLog.pendingMessages.add(LogSubscriber(this))
        }
        // loadLogs uses postValue, so the lines arrive later, not by the end of init.
        loadLogs()
    }

    fun requireApplication(): Application = getApplication()

    /**
     * Uses setValue, so this must be called on the main thread.
     */
    fun setConnectionState(state: String) {
        vpnState.value = state
        // Only the exact string CONNECTED gives true; every other state, including CONNECTING,
        // gives false.
        connectionActive.value = state == "CONNECTED"
    }

    /** Publishes the engine's current log lines. */
    fun loadLogs() {
        // With no repository an empty list is published, so logs is never left unset.
        logs.postValue(stateRepository?.logs() ?: emptyList())
    }

    /** Refreshes the engine's lines before an attempt; states come from the engine only, so a refused attempt changes none. */
    fun reload() {
        loadLogs()
    }

    /** Reloading the given view models' data: loadingState follows their loading sources. */
    fun reload(vararg sources: LiveDataObserverEntry) {
        observeSources(*sources)
    }

    fun observeSources(vararg sources: LiveDataObserverEntry) {
        // Reset to false before the sources are added; their callbacks decide when it turns true
        // again.
        loadingState.value = false
        for (source in sources) {
            // Each source gets its own callback, and every callback is given the full sources
            // array.
            val branch = ObserverCallback(this, 6, sources)
            loadingState.addSource(source.source) { branch.invoke(it) }
        }
    }

    override fun onCleared() {
        synchronized(v6.MessageLog.pendingMessages) {
            // Matches by identity, so only this view model's entries are removed; every entry must
            // be a LogSubscriber or the cast throws.
            v6.MessageLog.pendingMessages.removeIf { (it as LogSubscriber).viewModel === this }
        }
    }
}

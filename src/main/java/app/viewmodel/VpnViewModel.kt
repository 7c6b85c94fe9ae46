package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.jobs.TileStateReceiver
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
    var dialogState: TileStateReceiver? = null

    /** The connection state: CONNECTED, CONNECTING, AUTH, AUTH_FAILED, STOPPING, NO_NETWORK, DISCONNECTED. */
    @JvmField
    val statusText = MutableLiveData<String>()

    @JvmField
    val vpnState = statusText

    /** Whether the VPN is connected. */
    @JvmField
    val connectionActive = MutableLiveData<Boolean>()

    @JvmField
    val vpnReady = connectionActive

    /** Asks to start (content false) or stop (content true) the VPN. */
    @JvmField
    val scanProgress = MutableLiveData<SingleUseEvent<Boolean>>()

    /** Asks to reload texts, app config and server configs. */
    @JvmField
    val selectedItem = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to open the web page. */
    @JvmField
    val refreshing = MutableLiveData<SingleUseEvent<Any?>>()

    /** The authentication failed. */
    @JvmField
    val errorMessage = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val authFailedEvent = errorMessage

    /** A message for the error dialog (title and text). */
    @JvmField
    val status = MutableLiveData<SingleUseEvent<DialogText>>()

    @JvmField
    val messageError = status

    /** Texts to show as toasts by the web page when the app's own toasts are off. */
    @JvmField
    val successText = MutableLiveData<SingleUseEvent<String>>()

    @JvmField
    val successToast = successText

    @JvmField
    val errorText = MutableLiveData<SingleUseEvent<String>>()

    @JvmField
    val errorToast = errorText

    @JvmField
    val connectedEvent = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val vpnStartedSuccess = connectedEvent

    @JvmField
    val disconnectedEvent = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val vpnStoppedSuccess = disconnectedEvent

    /** Connected: check the user's account. */
    @JvmField
    val connectedInfoEvent = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val statusLive = connectedInfoEvent

    @JvmField
    val connectedStatusEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** The account check started, and its result as JSON. */
    @JvmField
    val checkUserStarted = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val checkUser = MutableLiveData<SingleUseEvent<String>>()

    /** Asks to close the limiter screen. */
    @JvmField
    val deviceModelText = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to show the log, and tells that a log line was added. */
    @JvmField
    val infoEvent = MutableLiveData<SingleUseEvent<Any?>>()

    @JvmField
    val localIpText = MutableLiveData<SingleUseEvent<String?>>()

    @JvmField
    val newLog = localIpText

    /** The engine's log lines. */
    @JvmField
    val logs = MutableLiveData<List<Any?>>()

    /** True once every observed loading source has finished. */
    @JvmField
    val loadingState = FollowingLiveData<Boolean>()

    @JvmField
    val infoState = loadingState

    init {
        synchronized(v6.MessageLog.pendingMessages) {
            v6.MessageLog.pendingMessages.add(LogSubscriber(this))
        }
        loadDevices()
    }

    fun requireApplication(): Application = getApplication()

    fun setConnectionState(state: String) {
        statusText.value = state
        connectionActive.value = state == "CONNECTED"
    }

    /** Publishes the engine's current log lines. */
    fun loadDevices() {
        logs.postValue(stateRepository?.logs() ?: emptyList())
    }

    /** Refreshes the engine's lines before an attempt; states come from the engine only, so a refused attempt changes none. */
    fun reload() {
        loadDevices()
    }

    /** Reloading the given view models' data: loadingState follows their loading sources. */
    fun reload(vararg sources: LiveDataObserverEntry) {
        observeSources(*sources)
    }

    fun observeSources(vararg sources: LiveDataObserverEntry) {
        loadingState.value = false
        for (source in sources) {
            val branch = ObserverCallback(this, 6, sources)
            loadingState.addSource(source.source) { branch.invoke(it) }
        }
    }

    override fun onCleared() {
        synchronized(v6.MessageLog.pendingMessages) {
            v6.MessageLog.pendingMessages.removeIf { (it as LogSubscriber).viewModel === this }
        }
    }
}

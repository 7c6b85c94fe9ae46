package app.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.category.TypedValue
import app.category.TypedValueRegistry
import app.forms.LiveDataObserverEntry
import app.ui.SingleUseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecases.GetAppConfigVersionFromLocalUseCase
import usecases.GetAppConfigVersionFromRemoteUseCase
import usecases.LoadAppConfigFromLocalUseCase
import usecases.LoadAppConfigFromServerUseCase
import usecases.SaveAppConfigUseCase
import usecases.SaveAppConfigVersionUseCase

/**
 * ViewModel for managing app configurations.
 * <p>
 * Responsible for loading, saving, and managing app configurations.
 *
 * @property loadAppConfigFromLocalUseCase Use case for loading app configs from local storage.
 * @property loadAppConfigFromServerUseCase Use case for loading app configs from the server.
 * @property saveAppConfigUseCase Use case for saving app configs.
 * @property getAppConfigVersionFromLocalUseCase Use case for getting config version from local storage.
 * @property getAppConfigVersionFromRemoteUseCase Use case for getting config version from remote server.
 * @property saveAppConfigVersionUseCase Use case for saving config version.
 */

class AppConfigViewModel (
    private val loadAppConfigFromLocalUseCase: LoadAppConfigFromLocalUseCase,
    val loadAppConfigFromServerUseCase: LoadAppConfigFromServerUseCase,
    private val saveAppConfigUseCase: SaveAppConfigUseCase,
    private val getAppConfigVersionFromLocalUseCase: GetAppConfigVersionFromLocalUseCase,
    private val getAppConfigVersionFromRemoteUseCase: GetAppConfigVersionFromRemoteUseCase,
    private val saveAppConfigVersionUseCase: SaveAppConfigVersionUseCase
) : ViewModel(), LiveDataObserverEntry {

    /**
     * Public and mutable, so any caller may change it at any time.
     */
    var currentIndex = 0

    //region LiveData Properties
    private val _appConfigList = MutableLiveData<TypedValueRegistry>()
    /**
     * Read-only view of the backing field, so only this class can publish lists.
     */
    val appConfigList: LiveData<TypedValueRegistry> get() = _appConfigList

    private val _configVersion = MutableLiveData<String>()
    /**
     * Getters like this read the backing field when called, so the field may be declared below
     * them.
     */
    val configVersion: LiveData<String> get() = _configVersion

    // Define LiveData
    override val source: MutableLiveData<Boolean> get() = _isLoading
    val loading: MutableLiveData<Boolean> get() = _isLoading

    // Define LiveData for configList
    @get:JvmName("getConfigList")
    val configListLiveData: MutableLiveData<TypedValueRegistry> by lazy {
        // Created on first access, so observers and writers share one instance.
        MutableLiveData<TypedValueRegistry>()
    }


    /** The VPN permission was refused. */
    @JvmField
    val permissionCanceled = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to open the VPN settings. */
    @JvmField
    val vpnSettingsEvent = MutableLiveData<SingleUseEvent<Any?>>()

    private val _message = MutableLiveData<SingleUseEvent<String?>>()
    /** Asks to exempt the app from battery optimizations. */
    @JvmField
    val batteryOptimizationEvent: MutableLiveData<SingleUseEvent<String?>> = _message

    /** Asks to open the APN settings. */
    @JvmField
    val apnSettingsEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to open the phone's radio info screen. */
    @JvmField
    val radioInfoEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to open a URL in the web view. */
    @JvmField
    val openUrlEvent = MutableLiveData<SingleUseEvent<String?>>()

    private val _configUpdated = MutableLiveData<SingleUseEvent<String?>>()
    @JvmField
    val configUpdated: MutableLiveData<SingleUseEvent<String?>> = _configUpdated

    /** An error key to show. */
    @JvmField
    val errorEvent = MutableLiveData<SingleUseEvent<String?>>()

    /** Asks to confirm, then clears the app's data. */
    @JvmField
    val clearDataRequest = MutableLiveData<SingleUseEvent<Any?>>()
    @JvmField
    val clearDataEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /**
     * Starts as true before any load has run.
     */
    private val _isLoading = MutableLiveData<Boolean>(true)

    private val _configUpdate = MutableLiveData<SingleUseEvent<Any?>>()
    val configUpdate: LiveData<SingleUseEvent<Any?>> get() = _configUpdate
    //endregion

    //region Loading Methods
    suspend fun loadConfig(key: String) {
        // Set before the first suspension point, so observers see the change at once.
        _isLoading.value = false
        try {
            // Each repository step runs on the IO dispatcher, keeping disk and network work off
            // the main thread.
            val configs = withContext(Dispatchers.IO) {
                FetchRemoteConfigContinuation(this@AppConfigViewModel, key).fetch()
            }
            withContext(Dispatchers.IO) {
                // Saved before the version is written, so a failed save leaves the stored version
                // unchanged.
                saveAppConfigUseCase(configs)
            }
            withContext(Dispatchers.IO) {
                // Any exception here skips the UI update below and lands in the catch block.
                saveAppConfigVersionUseCase(getAppConfigVersionFromRemoteUseCase())
            }

            publish(configs)
            _configUpdated.value = SingleUseEvent("LBL_CONFIG_UPDATED")
        } catch (e: Exception) {
            // Failures are only logged; no error or message LiveData is set.
            e.printStackTrace()
            publishStored()
        }
        // Reached on both success and failure, because the catch block swallows the exception.
        _isLoading.value = true
    }

    private fun publish(configs: app.config.ConfigList) {
        // Map the loaded entries into the list shown by the UI
        val liveData = configListLiveData
        // Rebuilt from scratch on each load, so entries from an earlier load never remain.
        val registry = TypedValueRegistry()
        for (item in configs.configList) {
            registry.values.add(TypedValue(item.name, item.type, item.value))
        }
        // Set with value rather than postValue, so this must resume on the main thread.
        liveData.value = registry
    }

    /** The server's app config could not be had: shows the stored one, if any. */
    private suspend fun publishStored() {
        try {
            val stored = withContext(Dispatchers.IO) { loadAppConfigFromLocalUseCase() }
            if (stored.configList.isNotEmpty()) publish(stored)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //endregion

    //region Message Methods
    fun postMessage(message: String) {
        // value may only be set on the main thread, so other threads use postValue.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            _message.value = SingleUseEvent(message)
        } else {
            _message.postValue(SingleUseEvent(message))
        }
    }

    companion object {
        @JvmStatic
        suspend fun refreshAppConfig(viewModel: AppConfigViewModel, key: String?): app.config.ConfigList =
            viewModel.loadAppConfigFromServerUseCase(key ?: "")

        /**
         * Sends an event with a null payload through the given LiveData from any thread.
         */
        @JvmStatic
        fun postEmptyState(liveData: MutableLiveData<SingleUseEvent<Any?>>) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = SingleUseEvent(null) // Main thread: use .value
            } else {
                liveData.postValue(SingleUseEvent(null)) // Background thread: use .postValue
            }
        }
    }
    //endregion

}

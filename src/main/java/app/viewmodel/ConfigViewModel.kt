/*
 * Holds config-screen state for the UI. The injected use cases load and save configs, the default
 * config, the user and the config version, and results reach observers through MutableLiveData
 * fields. Coroutines run in viewModelScope with storage calls moved to Dispatchers.IO, and values
 * are sent with postValue so any thread can update them. Before a connection starts,
 * checkConfigActive and then validateUserInput check the selected config and the user, reporting
 * failures as string keys on errorMessage.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.Metadata as UserEntity
import app.mapper.mapToServerConfig
import app.forms.LiveDataObserverEntry as ButtonStateOwner
import app.ui.SingleUseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigViewModel(
    val loadConfigsFromLocalUseCase: app.account.RepositoryListLoader,
    val loadConfigsRemoteUseCase: app.account.KeyedListLoader,
    val getConfigByIdUseCase: app.account.ConfigByIdFetcher,
    val getDefaultConfigUseCase: app.account.ItemFetcher,
    val saveDefaultConfigUseCase: app.account.DefaultConfigSaver,
    val saveConfigsUseCase: app.account.ConfigsSaver,
    val loadUserFromLocalUseCase: usecases.LoadUserFromLocalUseCase,
    val saveUserUseCase: usecases.SaveUserUseCase,
    val getConfigVersionFromLocalUseCase: app.account.LocalConfigReader,
    val getConfigVersionFromRemoteUseCase: app.account.RemoteConfigVersionFetcher,
    val saveConfigVersionUseCase: app.account.ConfigVersionSaver
) : ViewModel(), ButtonStateOwner {

    /**
     * The three private LiveData fields are built on first access by LazyLiveDataSupplier with an
     * index. The cast checks only for MutableLiveData because the element type is erased, so a
     * mismatched value type fails later, when a value is read.
     */
    @get:JvmName("configsLiveDataSource")
    private val configsLiveData: MutableLiveData<List<app.category.ServerConfig>> by lazy {
        LazyLiveDataSupplier(this, 0).invoke() as MutableLiveData<List<app.category.ServerConfig>>
    }

    @get:JvmName("defaultConfigLiveDataSource")
    private val defaultConfigLiveData: MutableLiveData<app.category.ServerConfig> by lazy {
        LazyLiveDataSupplier(this, 1).invoke() as MutableLiveData<app.category.ServerConfig>
    }

    @get:JvmName("userLiveDataSource")
    private val userLiveData: MutableLiveData<app.category.UserUiModel> by lazy {
        LazyLiveDataSupplier(this, 2).invoke() as MutableLiveData<app.category.UserUiModel>
    }

    @JvmField
    val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * source and loading both return the same buttonEnabled object, so a value posted through any
     * one of them reaches observers of all three.
     */
    override val source: MutableLiveData<Boolean>
        get() = buttonEnabled
    val loading: MutableLiveData<Boolean> get() = buttonEnabled
    @get:JvmName("getDefaultConfigLiveData")
    val getDefaultConfigLiveData: MutableLiveData<app.category.ServerConfig>
        get() = defaultConfigLiveData
    var remoteConfigVersion = 0
    var remoteConfigVersionNotes: String? = null
    var remoteConfigVersionImage: String? = null

    @get:JvmName("getConfigsLiveData")
    val getConfigsLiveData: MutableLiveData<List<app.category.ServerConfig>>
        get() = configsLiveData

    @get:JvmName("getUserLiveData")
    val getUserLiveData: MutableLiveData<app.category.UserUiModel>
        get() = userLiveData

    /**
     * Stores the config with this id as the default one and publishes it.
     */
    fun selectConfig(configId: Int) {
        // The lookup and the save run together on the IO dispatcher, and the save is skipped when
        // the id finds nothing. Publishing then happens back on the launching context.
        viewModelScope.launch {
            val config = withContext(Dispatchers.IO) {
                loadConfigByIdContinuation(configId.toString())?.also { saveDefaultConfigUseCase(it) }
            }
            publishConfig(config)
        }
    }

    /**
     * A null config posts nothing, so an unknown id leaves the default-config LiveData at its
     * previous value.
     */
    fun publishConfig(selectedConfig: app.model.ConfigItem?) {
        val liveData = getDefaultConfigLiveData
        selectedConfig?.let {
            val serverConfig = mapToServerConfig(it)
            liveData.postValue(serverConfig)
        }
    }

    //===============================================Validators==============================================================
    suspend fun validateUserInput(): Boolean {
        // Both the selected config and the user are loaded before the null check. A null config
        // returns false without an error message, because checkConfigActive reports that case.
        val selectedConfig = withContext(Dispatchers.IO) {
            getConfigVersionFromLocalUseCase()
        }
        val user = withContext(Dispatchers.IO) {
            loadUserFromLocalUseCase()
        }
        if (selectedConfig == null) {
            return false
        }
        // The checks run in the order username, password, uuid and stop at the first failure, so
        // at most one error is posted per call. For example, hasNoRemark true with a null username
        // posts LBL_USERNAME_INVALID and returns false without looking at the password.
        val userConfig = mapToServerConfig(selectedConfig)
        if (userConfig.hasNoRemark() && user.username
                .isNullOrEmpty()
        ) {
            errorMessage.postValue(SingleUseEvent("LBL_USERNAME_INVALID"))
            return false
        }
        if (userConfig.hasNoToken() && user.password
                .isNullOrEmpty()
        ) {
            errorMessage.postValue(SingleUseEvent("LBL_PASSWORD_INVALID"))
            return false
        }
        if (userConfig.isRemarkEmpty() && user.uuid
                .isNullOrEmpty()
        ) {
            errorMessage.postValue(SingleUseEvent("LBL_UUID_INVALID"))
            return false
        }
        return true
    }

    suspend fun checkConfigActive(): Boolean {
        // A missing config and an inactive one post different keys, checked in that order. Only a
        // config that exists and is active yields true.
        val selectedConfig = withContext(Dispatchers.IO) {
            getConfigVersionFromLocalUseCase()
        }
        if (selectedConfig == null) {
            errorMessage.postValue(SingleUseEvent("LBL_CONFIG_NOT_SELECTED"))
            return false
        }

        if (!selectedConfig.isActive()) {
            errorMessage.postValue(SingleUseEvent("LBL_CONFIG_NOT_ACTIVE"))
            return false
        }
        return true
    }
    //=======================================================================================================================

    //===============================================Observers===========================================================
    val pendingValue = MutableLiveData<Boolean>()
    @JvmField
    val configListState = MutableLiveData<SingleUseEvent<Int>>()
    val selectedConfigState = MutableLiveData<Int>()
    val userState = MutableLiveData<Int>()
    val publishState = MutableLiveData<Int>()
    val saveState = MutableLiveData<Int>()
    @JvmField
    val errorMessage = MutableLiveData<SingleUseEvent<String>>()
    val loadingState = MutableLiveData<Boolean>()
    /** A newer config version is on the server: asks to confirm the update. */
    @JvmField
    val updateAvailable = MutableLiveData<SingleUseEvent<String?>>()

    /** The selected config with its credentials: starts the VPN with it. */
    @JvmField
    val startVpnEvent = MutableLiveData<SingleUseEvent<String?>>()

    /** Asks to stop the VPN. */
    @JvmField
    val stopVpnEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to connect again with the reloaded configs. */
    @JvmField
    val reconnectEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /** A success key to show. */
    @JvmField
    val configUpdated = MutableLiveData<SingleUseEvent<String?>>()

    @JvmField
    val flags = MutableLiveData<SingleUseEvent<Any?>>()

    /** Asks to show or hide the config list. */
    @JvmField
    val showConfigEvent = MutableLiveData<SingleUseEvent<Any?>>()
    @JvmField
    val hideConfigEvent = MutableLiveData<SingleUseEvent<Any?>>()

    /**
     * A null user leaves the user LiveData unchanged.
     */
    fun publishUser(user: UserEntity?) {
        if (user == null) {
            return
        }
        getUserLiveData.postValue(app.category.UserUiModel(user.username, user.password, user.uuid))
    }

    companion object {
        @JvmStatic
        suspend fun validateUserInput(viewModel: ConfigViewModel): Boolean = viewModel.validateUserInput()

        @JvmStatic
        suspend fun checkConfigActive(viewModel: ConfigViewModel): Boolean = viewModel.checkConfigActive()
    }
}

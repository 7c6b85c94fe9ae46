package app.config4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.UserEntity
import app.mapper.mapToServerConfig
import app.state.ButtonStateOwner
import app.ui.SingleUseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Config and user state are exposed as LiveData. Every update uses postValue, so it can be made
 * from any thread.
 */
class ConfigViewModel(
    val loadConfigsFromLocalUseCase: app.account.RepositoryListLoader,
    val loadConfigsRemoteUseCase: app.account.KeyedListLoader,
    val getConfigByIdUseCase: app.account.ConfigByIdFetcher,
    val getDefaultConfigUseCase: app.account.ItemFetcher,
    val saveDefaultConfigUseCase: app.account.CouponRepository,
    val saveConfigsUseCase: app.account.ConfigsSaver,
    val loadUserFromLocalUseCase: app.message.MessagingRepository,
    val saveUserUseCase: app.message.PushRepository,
    val getConfigVersionFromLocalUseCase: app.account.LogRepository,
    val getConfigVersionFromRemoteUseCase: app.account.SessionFetcher,
    val saveConfigVersionUseCase: app.account.ConfigVersionSaver
) : ViewModel(), ButtonStateOwner {

    /**
     * Created on first access through its getter.
     */
    private val configsLiveData: MutableLiveData<List<app.category.ServerConfig>> by lazy {
        MutableLiveData()
    }

    private val defaultConfigLiveData: MutableLiveData<app.category.ServerConfig> by lazy {
        MutableLiveData()
    }

    private val userLiveData: MutableLiveData<app.category.UserUiModel> by lazy {
        MutableLiveData()
    }

    /**
     * Starts enabled.
     */
    private val buttonEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    override val getButtonEnabled: MutableLiveData<Boolean>
        get() = buttonEnabled
    val getDefaultConfigLiveData: MutableLiveData<app.category.ServerConfig>
        get() = defaultConfigLiveData
    var configVersion = 0
    var selectedConfigName: String? = null
    var selectedConfigJson: String? = null

    val getConfigsLiveData: MutableLiveData<List<app.category.ServerConfig>>
        get() = configsLiveData

    val getUserLiveData: MutableLiveData<app.category.UserUiModel>
        get() = userLiveData

    /**
     * The load result is discarded here, and nothing is posted to LiveData.
     */
    fun selectConfig(configId: Int) {
        viewModelScope.launch {
            loadConfigByIdContinuation(configId.toString())
        }
    }

    fun publishConfig(selectedConfig: app.model.ConfigItem?) {
        val liveData = getDefaultConfigLiveData
        // A null selection leaves the current default config untouched.
        selectedConfig?.let {
            val serverConfig = mapToServerConfig(it)
            liveData.postValue(serverConfig)
        }
    }

    //===============================================Validators==============================================================
    suspend fun validateUserInput(): Boolean {
        // Both the config version and the user are loaded before the null check. A null config
        // returns false without an error message, because checkConfigActive reports that case.
        val configVersion = withContext(Dispatchers.IO) {
            getConfigVersionFromLocalUseCase()
        }
        val user = withContext(Dispatchers.IO) {
            loadUserFromLocalUseCase()
        }
        if (configVersion == null) {
            return false
        }
        val userConfig = mapToServerConfig(configVersion)
        // Checks run in the order username, password, uuid, and only the first missing field is
        // reported.
        if (userConfig.isUsernameRequired() && user.username
                .isNullOrEmpty()
        ) {
            errorMessage.postValue(SingleUseEvent("LBL_USERNAME_INVALID"))
            return false
        }
        if (userConfig.isPasswordRequired() && user.password
                .isNullOrEmpty()
        ) {
            errorMessage.postValue(SingleUseEvent("LBL_PASSWORD_INVALID"))
            return false
        }
        if (userConfig.isUuidRequired() && user.uuid
                .isNullOrEmpty()
        ) {
            errorMessage.postValue(SingleUseEvent("LBL_UUID_INVALID"))
            return false
        }
        return true
    }

    /**
     * A missing config is reported before an inactive one, and each case posts its own message
     * key.
     */
    suspend fun checkConfigActive(): Boolean {
        val configVersion = withContext(Dispatchers.IO) {
            getConfigVersionFromLocalUseCase()
        }
        if (configVersion == null) {
            errorMessage.postValue(SingleUseEvent("LBL_CONFIG_NOT_SELECTED"))
            return false
        }

        if (!configVersion.isActive()) {
            errorMessage.postValue(SingleUseEvent("LBL_CONFIG_NOT_ACTIVE"))
            return false
        }
        return true
    }
    //=======================================================================================================================

    //===============================================Observers===========================================================
    val pendingValue = MutableLiveData<Boolean>()
    val configListState = MutableLiveData<Int>()
    val selectedConfigState = MutableLiveData<Int>()
    val userState = MutableLiveData<Int>()
    val publishState = MutableLiveData<Int>()
    val saveState = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<SingleUseEvent<String>>()
    val loadingState = MutableLiveData<Boolean>()
    val updateState = MutableLiveData<SingleUseEvent<String?>>()

    fun publishUser(user: UserEntity?) {
        // A null user posts nothing, so the previous value stays.
        if (user == null) {
            return
        }
        getUserLiveData.postValue(app.category.UserUiModel(user.username, user.password, user.uuid))
    }
}

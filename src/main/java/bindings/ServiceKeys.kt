package bindings

import android.app.Application
import android.content.Context
import app.account.ConfigListCache
import app.account.ConfigsSaver
import app.account.KeyedListLoader
import app.account.LocalConfigReader
import app.account.RepositoryListLoader
import app.config.ConfigClient
import app.viewmodel.AppConfigViewModel
import usecases.GetAppConfigVersionFromLocalUseCase
import usecases.GetAppConfigVersionFromRemoteUseCase
import usecases.LoadAppConfigFromLocalUseCase
import usecases.LoadAppConfigFromServerUseCase
import usecases.SaveAppConfigUseCase
import usecases.SaveAppConfigVersionUseCase
import app.viewmodel.TextsViewModel
import app.data.DataSourceLoader
import app.db.AppConfigRepository
import app.di.AppModuleDefinitions
import usecases.LoadUserFromLocalUseCase
import usecases.SaveUserUseCase
import app.repository.ConfigRepositoryApi
import app.text.AppTextRepository
import app.text.TextDataSource
import app.text.TextServiceClient
import com.quatanix.data.db.appConfig.AppConfigDatabase
import com.quatanix.data.db.appText.AppTextDatabase
import com.quatanix.data.repository.GetGRPCChannelImpl
import scope.DependencyScope
import usecases.GetVersionUseCase
import usecases.LoadFromLocalUseCase
import usecases.LoadFromRemoteUseCase
import usecases.LoadTextsUseCase
import usecases.SaveTextsUseCase
import usecases.SaveVersionUseCase

import androidx.room.Room

/** The definitions of the app-config, texts and server-config bindings: each makes its instance from the scope. */
enum class ServiceKeys(private val make: (DependencyScope, Any?) -> Any?) : (Any?, Any?) -> Any? {
    /**
     * Each constant's lambda is its factory; several delegate to AppModuleDefinitions instead of
     * constructing the instance here.
     */
    API_CLIENT({ s, p -> AppModuleDefinitions.CONFIG_CLIENT.invoke(s, p) }),
    SETTINGS({ s, p -> AppModuleDefinitions.GRPC_CHANNEL.invoke(s, p) }),
    /**
     * The binding under repository.ConfigRepository must hold an AppConfigRepository, or this cast
     * throws; the same applies to the three use cases below.
     */
    SESSION_STORE({ s, _ -> LoadAppConfigFromLocalUseCase(s.get(repository.ConfigRepository::class.java) as AppConfigRepository) }),
    TOKEN_PROVIDER({ s, p -> AppModuleDefinitions.LOAD_APP_CONFIG_FROM_SERVER.invoke(s, p) }),
    USER_REPOSITORY({ s, p -> AppModuleDefinitions.APP_CONFIG_DATABASE.invoke(s, p) }),
    CONFIG_REPOSITORY({ s, _ -> AppConfigRepository(s.get(AppConfigDatabase::class.java)) }),
    CACHE_REPOSITORY({ s, _ -> GetAppConfigVersionFromLocalUseCase(s.get(repository.ConfigRepository::class.java) as AppConfigRepository) }),
    CONFIG_DAO({ s, _ -> GetAppConfigVersionFromRemoteUseCase(s.get(ConfigClient::class.java)) }),
    TEXT_DAO({ s, _ -> SaveAppConfigVersionUseCase(s.get(repository.ConfigRepository::class.java) as AppConfigRepository) }),
    SYNC_WORKER({ s, _ -> SaveAppConfigUseCase(s.get(repository.ConfigRepository::class.java) as AppConfigRepository) }),
    /**
     * Arguments follow AppConfigViewModel's constructor order, and all six are resolved from the
     * scope when the view model is created.
     */
    APP_CONFIG_VIEW_MODEL({ s, _ ->
        AppConfigViewModel(
            s.get(LoadAppConfigFromLocalUseCase::class.java), s.get(LoadAppConfigFromServerUseCase::class.java),
            s.get(SaveAppConfigUseCase::class.java), s.get(GetAppConfigVersionFromLocalUseCase::class.java),
            s.get(GetAppConfigVersionFromRemoteUseCase::class.java), s.get(SaveAppConfigVersionUseCase::class.java)
        )
    }),
    /**
     * The database file is dt_app_text.db, so renaming it starts from an empty database; the
     * migration must cover every schema change, or opening an older database fails.
     */
    TEXT_API({ s, _ ->
        Room.databaseBuilder(s.get(Application::class.java), AppTextDatabase::class.java, "dt_app_text.db")
            .addMigrations(AppTextDatabase.Companion.getMigration()).build()
    }),
    TEXT_SETTINGS({ s, _ -> TextDataSource(s.get(AppTextDatabase::class.java)) }),
    MAPPER({ s, p -> AppModuleDefinitions.APP_TEXT_REPOSITORY.invoke(s, p) }),
    TEXT_SERVICE_CLIENT({ s, _ -> TextServiceClient(s.get(GetGRPCChannelImpl::class.java)) }),
    LOAD_TEXTS({ s, _ -> LoadTextsUseCase(s.get(AppTextRepository::class.java)) }),
    SAVE_TEXTS({ s, _ -> SaveTextsUseCase(s.get(TextDataSource::class.java)) }),
    GET_VERSION({ s, p -> AppModuleDefinitions.GET_TEXTS_VERSION.invoke(s, p) }),
    LOAD_FROM_LOCAL({ s, _ -> LoadFromLocalUseCase(s.get(AppTextRepository::class.java)) }),
    LOAD_FROM_REMOTE({ s, _ -> LoadFromRemoteUseCase(s.get(TextServiceClient::class.java)) }),
    SAVE_VERSION({ s, _ -> SaveVersionUseCase(s.get(TextDataSource::class.java)) }),
    TEXTS_VIEW_MODEL({ s, _ ->
        TextsViewModel(
            s.get(LoadTextsUseCase::class.java), s.get(SaveTextsUseCase::class.java), s.get(GetVersionUseCase::class.java),
            s.get(LoadFromLocalUseCase::class.java), s.get(LoadFromRemoteUseCase::class.java), s.get(SaveVersionUseCase::class.java)
        )
    }),
    REPOSITORY_LIST_LOADER({ s, _ -> RepositoryListLoader(s.get(ConfigRepositoryApi::class.java), s.get(ConfigListCache::class.java)) }),
    KEYED_LIST_LOADER({ s, _ -> KeyedListLoader(s.get(ConfigClient::class.java), s.get(ConfigListCache::class.java)) }),
    ACCOUNT_REMOTE({ s, _ -> ConfigsSaver(s.get(ConfigRepositoryApi::class.java)) }),
    ACCOUNT_LOCAL({ s, _ -> LoadUserFromLocalUseCase(s.get(DataSourceLoader::class.java)) }),
    /**
     * The data source binding must be a user.CacheSource, or the cast throws ClassCastException.
     */
    LOADER({ s, _ -> SaveUserUseCase(s.get(app.data.DataSource::class.java) as user.CacheSource) }),
    SAVER({ s, _ -> LocalConfigReader(s.get(ConfigRepositoryApi::class.java)) }),
    ACCOUNT_REQUEST({ s, p -> AppModuleDefinitions.CONFIG_VERSION_SAVER.invoke(s, p) }),
    SESSION_FETCHER({ s, p -> AppModuleDefinitions.REMOTE_CONFIG_VERSION_FETCHER.invoke(s, p) });

    /**
     * The scope must be a DependencyScope, or the cast throws before the factory runs; parameters
     * pass through unchanged.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any? = make(scope as DependencyScope, parameters)
}

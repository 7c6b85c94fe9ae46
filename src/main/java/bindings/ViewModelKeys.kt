package bindings

import android.app.Application
import app.account.DefaultConfigSaver
import app.data.DataSourceLoader
import app.datasource.ConfigLocalDataSource
import app.di.AppModuleDefinitions
import app.repo.LimiterRepository
import app.repository.ConfigRepositoryApi
import app.notification.NotificationClient
import app.tunnel.TunnelConfig
import com.quatanix.data.db.user.UserDatabase
import com.quatanix.data.repository.GetGRPCChannelImpl
import scope.DependencyScope
import service.ServiceStateRepository
import user.CacheSource

import androidx.room.Room

/** The definitions of the user, device-state, tunnel and log bindings: each makes its instance from the scope. */
enum class ViewModelKeys(private val make: (DependencyScope, Any?) -> Any?) : (Any?, Any?) -> Any? {
    /**
     * Forwarding entries pass scope and parameters through unchanged. The other entries ignore the
     * parameters.
     */
    CONFIG_API({ s, p -> AppModuleDefinitions.CONFIG_LOCAL_DATA_SOURCE.invoke(s, p) }),
    DATA_SOURCE({ s, _ -> CacheSource(s.get(UserDatabase::class.java)) }),
    /**
     * Each call builds a new Room database over the file dt_user.db.
     */
    ACCOUNT_SETTINGS({ s, _ -> Room.databaseBuilder(s.get(Application::class.java), UserDatabase::class.java, "dt_user.db").build() }),
    ACCOUNT_STORE({ s, _ -> app.config.ConfigLoader(s.get(ConfigLocalDataSource::class.java)) }),
    CACHE({ s, p -> AppModuleDefinitions.CONFIG_LIST_CACHE.invoke(s, p) }),
    CONFIG_CACHE({ s, p -> AppModuleDefinitions.CONFIG_BY_ID_FETCHER.invoke(s, p) }),
    DATA_SOURCE_LOADER({ s, _ -> DataSourceLoader(s.get(app.data.DataSource::class.java)) }),
    ACCOUNT_SYNC({ s, _ -> DefaultConfigSaver(s.get(ConfigRepositoryApi::class.java)) }),
    ITEM_FETCHER({ s, p -> AppModuleDefinitions.ITEM_FETCHER.invoke(s, p) }),
    ACCOUNT_HELPER({ s, _ -> LimiterRepository(s.get(ConfigRepositoryApi::class.java)) }),
    CONFIG_VIEW_MODEL({ s, p -> AppModuleDefinitions.CONFIG_VIEW_MODEL.invoke(s, p) }),
    /**
     * This entry and DEVICE_MAPPER and LOG_SINK need nothing from the scope.
     */
    DEVICE_TEXT_API({ _, _ -> TunnelConfig() }),
    DEVICE_MAPPER({ _, _ -> ServiceStateRepository() }),
    DEVICE_INFO_VIEW_MODEL({ s, p -> AppModuleDefinitions.DEVICE_INFO_VIEW_MODEL.invoke(s, p) }),
    LOG_SETTINGS({ s, _ -> NotificationClient(s.get(GetGRPCChannelImpl::class.java)) }),
    LOG_SINK({ _, _ -> v6.MessageLog() });

    /**
     * The scope must be a DependencyScope. Anything else throws ClassCastException before any
     * entry runs.
     */
    override fun invoke(scope: Any?, parameters: Any?): Any? = make(scope as DependencyScope, parameters)
}

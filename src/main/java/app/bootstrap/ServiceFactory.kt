/*
 * Supplies objects, a database migration and lists according to the integer kind, and holds static
 * helpers in its companion. The helpers group config items into category models with sorted items,
 * choose a remote info source from a host string, build the app-text Room database with its
 * repository, and start the limiter job when its Android service is not running. kind is a public
 * mutable field, so get and getMigration use whatever value it holds when they are called.
 */
package app.bootstrap

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.category.CategoryModel
import app.remote.UserInfoProvider
import app.remote.DeviceCheckProvider
import app.config.Category
import app.model.ConfigItem
import app.db.VersionTableMigration
import app.executor.LoggingExecutor
import app.factories.DefaultClientFactory
import app.network.RemoteClient
import app.inject.Provider
import app.jobs.LimiterStartJob
import app.mapper.mapToServerConfig
import app.source.InfoSource
import app.repo.LimiterRepository
import app.select.ItemSelectors
import app.sort.SelectorComparator
import app.store.EventStoreSettings
import app.store.StoreHolder
import app.text.AppTextRepository
import app.text.TextDataSource
import app.time.TimeSource
import com.quatanix.data.db.appConfig.AppConfigDatabase
import com.quatanix.data.db.appText.AppTextDatabase
import com.quatanix.data.db.config.ConfigDatabase
import com.quatanix.presenter.services.LimiterAndroidService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.Executors

import androidx.room.Room

class ServiceFactory(@JvmField var kind: Int) : Provider, ListCleaner, ListCreator {

    /**
     * With no argument the kind is 25, which falls to the default branches of both getMigration
     * and get.
     */
    constructor() : this(25)

    // Kinds 3..18 are kept as given, any other kind becomes 2; the second argument is ignored.
    constructor(kind: Int, marker: Int) : this(if (kind in 3..18) kind else 2)

    /**
     * Kind 7 gives the app-text migration and kind 5 the app-config one; every other kind
     * falls back to the config database's.
     */
    fun getMigration(): VersionTableMigration {
        return when (kind) {

            7 -> AppTextDatabase.MIGRATION_1_2
            5 -> AppConfigDatabase.MIGRATION_1_2

            else -> ConfigDatabase.MIGRATION_1_2
        }
    }

    /**
     * Kinds 19 to 23 each give their own result, and any other kind, such as the default 25 or the
     * fallback 2, gives TimeSource(0). Kind 19 builds a new single-thread executor on every call.
     * Kind 22 throws when StoreHolder.initialized is null.
     */
    override fun get(): Any {
        return when (kind) {
            23 -> TimeSource(1)
            19 -> LoggingExecutor(Executors.newSingleThreadExecutor())
            20 -> "com.google.android.datatransport.events"
            21 -> EventStoreSettings.DEFAULT
            22 -> StoreHolder.initialized
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

            else -> TimeSource(0)
        }
    }

    /**
     * The receiver must be a MutableList; any other value, null included, makes the cast throw.
     */
    override fun clearList(receiver: Any?) {
        (receiver as MutableList<*>).clear()
    }

    /**
     * Each call returns a new empty list, which clearList can later empty again.
     */
    override fun createList(): Any {
        return ArrayList<Any>()
    }

    companion object {

        /**
         * Makes one CategoryModel per distinct category, in order of first appearance, then fills
         * each with the mapped configs of its category. Whether two configs share a model depends
         * on CategoryModel's equality, since contains decides it.
         */
        @JvmStatic
        fun groupByCategory(configs: List<ConfigItem>): ArrayList<CategoryModel> {
            val categoryList = ArrayList<CategoryModel>()

            for (config in configs) {
                val category: Category = config.category

                val categoryModel = CategoryModel()
                categoryModel.categoryId = category.id
                categoryModel.title = category.name
                categoryModel.subtitle = category.color
                categoryModel.count = category.sorter

                if (!categoryList.contains(categoryModel)) {
                    categoryList.add(categoryModel)
                    // items is set only on models that are kept; a model equal to one already in
                    // the list is dropped unused.
                    categoryModel.items = ArrayList()
                }
            }

            for (categoryModel in categoryList) {
                for (config in configs) {
                    // Items are matched by category id, so each model gets every config whose
                    // category has its categoryId.
                    if (categoryModel.categoryId != config.category.id) continue

                    categoryModel.items.add(mapToServerConfig(config))
                }
                val itemsList = categoryModel.items

                // A new comparator is built for each category. Lists of zero or one item are left
                // unsorted, and Collections.sort keeps equal keys in their mapped order.
                val comparator = SelectorComparator(ItemSelectors.SORT_KEY, 1)
                if (itemsList.size > 1) Collections.sort(itemsList, comparator)
            }

            return categoryList
        }

        @JvmStatic
        fun buildConnection(
            host: String,
            username: String,
            proxyUrl: String
        ): InfoSource {

            val options = listOf(
                DefaultClientFactory(0),
                DefaultClientFactory(1)
            )

            val clientFactory = options.firstOrNull { option ->
                when (option.type) {
                    0 -> host?.contains("checkUser") ?: false

                    else -> {
                        host?.startsWith("http://", ignoreCase = false) == true
                                || host?.startsWith("https://", ignoreCase = false) == true
                                || host?.contains("quatanix.php?user=") == true
                    }
                }
            } ?: throw RuntimeException("Desculpe, mas apenas URLs que usam os protocolos \"https\" ou \"http\" são suportadas.")

            // Each call makes a new RemoteClient, which is used only by the provider returned
            // below.
            val requestExecutor = RemoteClient()

            // Only the non-zero type uses proxyUrl; UserInfoProvider receives the host and
            // username alone.
            return when (clientFactory.type) {

                0 -> UserInfoProvider(
                    requestExecutor,
                    host,
                    username
                )

                else -> DeviceCheckProvider(
                    requestExecutor,
                    host,
                    username,
                    proxyUrl
                )
            }
        }

        @JvmStatic
        fun createAppTextDatabase(application: Application): AppTextRepository {
            val versionMigration = AppTextDatabase.Companion
            // Every call builds a new database instance over the file dt_app_text.db, with the
            // migration taken from AppTextDatabase's companion.
            val instance = Room
                .databaseBuilder(application, AppTextDatabase::class.java, "dt_app_text.db")
                .addMigrations(versionMigration.getMigration())
                .build()

            return AppTextRepository(TextDataSource(instance), application)
        }

        @JvmStatic
        fun startLimiterService(
            context: Context,
            repo: LimiterRepository
        ) {
            // The service counts as running when any running-service entry has
            // LimiterAndroidService's class name.
            val isRunning = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningServices(Int.MAX_VALUE)
                .any { it.service.className == LimiterAndroidService::class.java.name }

            if (!isRunning) {
                // The job runs on the main thread in a new scope not tied to the caller, so this
                // method returns before the job finishes.
                CoroutineScope(Dispatchers.Main).launch {
                    LimiterStartJob(
                        repo,
                        context,
                    ).run()
                }
            }
        }
    }
}

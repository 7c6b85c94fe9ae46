package app.di;

import android.app.Application;
import android.content.Context;

import app.text.AppTextRepository;
import app.text.TextDataSource;

import com.quatanix.data.db.config.ConfigDatabase;
import com.quatanix.data.db.user.UserDatabase;
import com.quatanix.data.repository.GetGRPCChannelImpl;

import common.CommonUtils;

import app.repository.ConfigRepositoryApi;

import app.datasource.ConfigLocalDataSource;

import app.config.ConfigClient;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function2;

import app.channels.KeyStore;
import usecases.LoadAppConfigFromServerUseCase;

import coroutines.ThreadState;

import app.config.Category;
import app.model.ConfigItem;

import params.DefinitionParameters;


import app.message.MessagingRepository;
import app.message.PushRepository;

import app.text.TextServiceClient;
import usecases.GetVersionUseCase;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import scope.DependencyScope;

import service.ServiceStateRepository;

import app.account.SessionFetcher;

import user.CacheSource;

import com.quatanix.data.db.appConfig.AppConfigDatabase;

import app.account.ConfigByIdFetcher;
import app.account.ConfigVersionSaver;
import app.account.ConfigsSaver;
import app.account.CouponRepository;
import app.account.ItemFetcher;
import app.account.KeyedListLoader;
import app.account.LogRepository;
import app.account.RepositoryListLoader;
import app.account.AccountProvider;

import app.viewmodel.ConfigViewModel;
import app.viewmodel.DeviceInfoViewModel;

/**
 * Two-argument functions selected by {@link #functionId}: dependency definitions
 * and a few comparators and context folds.
 */
public final class AppModuleDefinitions extends Lambda implements Function2 {
    /**
     * Each id selects one branch of invoke, so an id must match a case there. Ids 19 and 20 also
     * select different branches in mergeContext.
     */
    public static final AppModuleDefinitions CONFIG_SELECTION_USE_CASE = new AppModuleDefinitions(0);
    public static final AppModuleDefinitions MAIN_VIEW_MODEL = new AppModuleDefinitions(1);
    public static final AppModuleDefinitions CONFIG_DATABASE_REPOSITORY = new AppModuleDefinitions(2);
    public static final AppModuleDefinitions USER_DATABASE_REPOSITORY = new AppModuleDefinitions(3);
    public static final AppModuleDefinitions GRPC_CHANNEL = new AppModuleDefinitions(4);
    public static final AppModuleDefinitions LOCAL_STATE_USE_CASE = new AppModuleDefinitions(5);
    public static final AppModuleDefinitions CHANNEL_REPOSITORY = new AppModuleDefinitions(6);
    public static final AppModuleDefinitions CONNECTION_CLIENT = new AppModuleDefinitions(7);
    public static final AppModuleDefinitions REMOTE_REPOSITORY = new AppModuleDefinitions(8);
    public static final AppModuleDefinitions CONFIG_LIST_USE_CASE = new AppModuleDefinitions(9);
    public static final AppModuleDefinitions CONFIG_IMPORT_USE_CASE = new AppModuleDefinitions(10);
    public static final AppModuleDefinitions APP_UPDATE = new AppModuleDefinitions(11);
    public static final AppModuleDefinitions API_REPOSITORY = new AppModuleDefinitions(12);
    public static final AppModuleDefinitions SERVICE_VIEW_MODEL = new AppModuleDefinitions(13);
    public static final AppModuleDefinitions SECONDARY_GRPC_CHANNEL = new AppModuleDefinitions(14);
    public static final AppModuleDefinitions SESSION_REPOSITORY = new AppModuleDefinitions(15);
    public static final AppModuleDefinitions CATEGORY_ORDER = new AppModuleDefinitions(16);
    public static final AppModuleDefinitions PROFILE_ORDER = new AppModuleDefinitions(17);
    public static final AppModuleDefinitions ELEMENT_JOINER = new AppModuleDefinitions(18);
    public static final AppModuleDefinitions CONTEXT_MERGER = new AppModuleDefinitions(19);
    public static final AppModuleDefinitions CONTEXT_PLUS = new AppModuleDefinitions(20);
    public static final AppModuleDefinitions KEEP_BOOLEAN = new AppModuleDefinitions(21);
    public static final AppModuleDefinitions KEEP_ACC = new AppModuleDefinitions(22);
    public static final AppModuleDefinitions RETURN_NULL = new AppModuleDefinitions(23);
    public static final AppModuleDefinitions KEEP_STATE = new AppModuleDefinitions(24);

    public final int functionId;

    /**
     * Arity 2: invoke always receives two arguments. For definitions these are the scope and the
     * definition parameters.
     */
    public AppModuleDefinitions(int functionId) {
        super(2);
        this.functionId = functionId;
    }

    /**
     * Shared by ids 4 and 14. Every call builds a new channel implementation, whatever the id.
     */
    public final GetGRPCChannelImpl createGrpcChannel(DependencyScope scope, DefinitionParameters params) {
        switch (functionId) {
            case 4:
                return new GetGRPCChannelImpl();
            default:
                return new GetGRPCChannelImpl();
        }
    }

    /** Adds {@code element} to {@code acc}, keeping the interceptor last. */
    public final CoroutineContext mergeContext(CoroutineContext.Element element, CoroutineContext acc) {
        // Id 19 returns the element on its own when acc holds nothing but an entry with the same
        // key.
        CoroutineContext result = element;
        switch (functionId) {
            case 19: {
                // Dropping the element's key first means an existing entry with that key is
                // replaced rather than duplicated.
                CoroutineContext removed = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (removed != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(removed, element);
                    } else {
                        // The interceptor is pulled out and re-added outermost, after the new
                        // element, whatever position it had in acc.
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        result = left == empty
                                ? new CombinedContext(element, interceptor)
                                : new CombinedContext(new CombinedContext(left, element), interceptor);
                    }
                }
                return result;
            }
            default:
                // Id 20 lands here and uses plain plus, not the reordering above.
                return acc.plus(element);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (functionId) {
            case 0: {
                DependencyScope scope = (DependencyScope) o;
                // Definitions resolve their dependencies from the scope by class. Resolution
                // happens each time the definition runs.
                ConfigRepositoryApi repository = (ConfigRepositoryApi) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), null);
                return new ConfigVersionSaver(repository);
            }
            case 1: {
                DependencyScope scope = (DependencyScope) o;
                RepositoryListLoader userUseCase = (RepositoryListLoader) scope.get(null, Reflection.getOrCreateKotlinClass(RepositoryListLoader.class), null);
                KeyedListLoader updateUseCase = (KeyedListLoader) scope.get(null, Reflection.getOrCreateKotlinClass(KeyedListLoader.class), null);
                ConfigByIdFetcher configListUseCase = (ConfigByIdFetcher) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigByIdFetcher.class), null);
                ItemFetcher configImportUseCase = (ItemFetcher) scope.get(null, Reflection.getOrCreateKotlinClass(ItemFetcher.class), null);
                CouponRepository checkUserUseCase = (CouponRepository) scope.get(null, Reflection.getOrCreateKotlinClass(CouponRepository.class), null);
                ConfigsSaver appTextUseCase = (ConfigsSaver) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigsSaver.class), null);
                MessagingRepository appPreferences = (MessagingRepository) scope.get(null, Reflection.getOrCreateKotlinClass(MessagingRepository.class), null);
                PushRepository tunnelPreferences = (PushRepository) scope.get(null, Reflection.getOrCreateKotlinClass(PushRepository.class), null);
                LogRepository logUseCase = (LogRepository) scope.get(null, Reflection.getOrCreateKotlinClass(LogRepository.class), null);
                SessionFetcher appConfigUseCase = (SessionFetcher) scope.get(null, Reflection.getOrCreateKotlinClass(SessionFetcher.class), null);
                ConfigVersionSaver configSelectionUseCase = (ConfigVersionSaver) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigVersionSaver.class), null);
                // Argument order must match the MainViewModel constructor. Several parameters
                // share use-case types, so a swap can still compile.
                return new ConfigViewModel(userUseCase, updateUseCase, configListUseCase, configImportUseCase, checkUserUseCase,
                        appTextUseCase, appPreferences, tunnelPreferences, logUseCase, appConfigUseCase, configSelectionUseCase);
            }
            case 2: {
                DependencyScope scope = (DependencyScope) o;
                Application application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
                // Changing the file name opens a new, empty database instead of the existing
                // stored configs.
                RoomDatabase.Builder builder = Room.databaseBuilder(application, ConfigDatabase.class, "dt_config.db");
                // Migrations let an installed config database be upgraded in place when the schema
                // version changes.
                builder.addMigrations(ConfigDatabase.Companion.getMigration());
                ConfigDatabase database = (ConfigDatabase) builder.build();
                return new ConfigLocalDataSource(database);
            }
            case 3: {
                DependencyScope scope = (DependencyScope) o;
                Application application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
                // Built without registering migrations, unlike the config database above.
                UserDatabase database = (UserDatabase) Room.databaseBuilder(application, UserDatabase.class, "dt_user.db").build();
                return new CacheSource(database);
            }
            case 4:
                return createGrpcChannel((DependencyScope) o, (DefinitionParameters) o1);
            case 5:
                return new AccountProvider();
            case 6: {
                DependencyScope scope = (DependencyScope) o;
                KeyStore channelProvider = (KeyStore) scope.get(null, Reflection.getOrCreateKotlinClass(GetGRPCChannelImpl.class), null);
                return new ConfigClient(channelProvider);
            }
            case 7: {
                DependencyScope scope = (DependencyScope) o;
                ConfigClient connectionRepository = (ConfigClient) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigClient.class), null);
                return new LoadAppConfigFromServerUseCase(connectionRepository);
            }
            case 8: {
                DependencyScope scope = (DependencyScope) o;
                TextServiceClient remoteApi = (TextServiceClient) scope.get(null, Reflection.getOrCreateKotlinClass(TextServiceClient.class), null);
                return new GetVersionUseCase(remoteApi);
            }
            case 9: {
                DependencyScope scope = (DependencyScope) o;
                ConfigRepositoryApi repository = (ConfigRepositoryApi) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), null);
                return new ConfigByIdFetcher(repository);
            }
            case 10: {
                DependencyScope scope = (DependencyScope) o;
                ConfigRepositoryApi repository = (ConfigRepositoryApi) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), null);
                return new ItemFetcher(repository);
            }
            case 11: {
                DependencyScope scope = (DependencyScope) o;
                return AppConfigDatabase.create((Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null));
            }
            case 12: {
                DependencyScope scope = (DependencyScope) o;
                TextDataSource apiService = (TextDataSource) scope.get(null, Reflection.getOrCreateKotlinClass(TextDataSource.class), null);
                Context context = (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
                return new AppTextRepository(apiService, context);
            }
            case 13: {
                DependencyScope scope = (DependencyScope) o;
                Application application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
                ServiceStateRepository stateRepository = (ServiceStateRepository) scope.get(null, Reflection.getOrCreateKotlinClass(ServiceStateRepository.class), null);
                return new DeviceInfoViewModel(application, stateRepository);
            }
            case 14:
                return createGrpcChannel((DependencyScope) o, (DefinitionParameters) o1);
            case 15: {
                DependencyScope scope = (DependencyScope) o;
                ConfigClient connectionRepository = (ConfigClient) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigClient.class), null);
                return new SessionFetcher(connectionRepository);
            }
            case 16: {
                Category first = (Category) o;
                Category second = (Category) o1;
                // Ascending by sorter: sorters 3 and 5 give -2, so the first item sorts before the
                // second.
                return first.getSorter() - second.getSorter();
            }
            case 17: {
                ConfigItem first = (ConfigItem) o;
                ConfigItem second = (ConfigItem) o1;
                return first.sorter - second.sorter;
            }
            case 18: {
                String acc = (String) o;
                CoroutineContext.Element element = (CoroutineContext.Element) o1;
                // Folds context elements into a comma-separated list. "" plus A gives "A", and "A"
                // plus B gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 19:
                // Both ids share mergeContext, which branches on functionId. Note that o is the
                // accumulated context and o1 the element.
                return mergeContext((CoroutineContext.Element) o1, (CoroutineContext) o);
            case 20:
                return mergeContext((CoroutineContext.Element) o1, (CoroutineContext) o);
            case 21: {
                // Unboxing throws if o is null.
                boolean value = (Boolean) o;
                return value;
            }
            case 22:
                return o;
            case 23:
                CommonUtils.consume(o);
                return null;
            default:
                // Throws ClassCastException if o is not a ThreadState.
                return (ThreadState) o;
        }
    }
}

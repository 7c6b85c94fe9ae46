/*
 * Builds the app's dependencies and a few small two-argument helpers, all behind one Kotlin
 * `Function2`. `invoke` switches on the `functionId` fixed at construction. Ids 0–15 take a
 * `DependencyScope` as `p1`, fetch their collaborators from it by class, and return a new object:
 * use cases, repositories, Room-backed data sources, gRPC channels and view models. Ids 16–24 are
 * stateless: two sorter comparators, a string fold over coroutine context elements, a context
 * merge, and pass-through or consuming functions. Each definition's collaborators must already be
 * resolvable from the scope when `invoke` runs, or the lookup for them happens first and its
 * outcome decides what follows.
 */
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

import app.channels.GetGRPCChannel;
import usecases.LoadAppConfigFromServerUseCase;

import coroutines.ThreadState;

import app.config.Category;
import app.model.ConfigItem;

import params.DefinitionParameters;


import usecases.LoadUserFromLocalUseCase;
import usecases.SaveUserUseCase;

import app.text.TextServiceClient;
import usecases.GetVersionUseCase;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import scope.DependencyScope;

import service.ServiceStateRepository;

import app.account.RemoteConfigVersionFetcher;

import user.CacheSource;

import com.quatanix.data.db.appConfig.AppConfigDatabase;

import app.account.ConfigByIdFetcher;
import app.account.ConfigVersionSaver;
import app.account.ConfigsSaver;
import app.account.DefaultConfigSaver;
import app.account.ItemFetcher;
import app.account.KeyedListLoader;
import app.account.LocalConfigReader;
import app.account.RepositoryListLoader;
import app.account.ConfigListCache;

import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;

/**
 * Two-argument functions selected by {@link #functionId}: dependency definitions
 * and a few comparators and context folds.
 */
public final class AppModuleDefinitions extends Lambda implements Function2 {
    /**
     * Shared instances, one per id from 0 to 24; each field only works as its name says if its
     * number matches the `invoke` case meant for it.
     */
    public static final AppModuleDefinitions CONFIG_VERSION_SAVER = new AppModuleDefinitions(0);
    public static final AppModuleDefinitions CONFIG_VIEW_MODEL = new AppModuleDefinitions(1);
    public static final AppModuleDefinitions CONFIG_LOCAL_DATA_SOURCE = new AppModuleDefinitions(2);
    public static final AppModuleDefinitions USER_DATABASE_REPOSITORY = new AppModuleDefinitions(3);
    /**
     * Ids 4 and 14 both route to `createGrpcChannel`, so they yield the same kind of object.
     */
    public static final AppModuleDefinitions GRPC_CHANNEL = new AppModuleDefinitions(4);
    public static final AppModuleDefinitions CONFIG_LIST_CACHE = new AppModuleDefinitions(5);
    public static final AppModuleDefinitions CONFIG_CLIENT = new AppModuleDefinitions(6);
    public static final AppModuleDefinitions LOAD_APP_CONFIG_FROM_SERVER = new AppModuleDefinitions(7);
    public static final AppModuleDefinitions GET_TEXTS_VERSION = new AppModuleDefinitions(8);
    public static final AppModuleDefinitions CONFIG_BY_ID_FETCHER = new AppModuleDefinitions(9);
    public static final AppModuleDefinitions ITEM_FETCHER = new AppModuleDefinitions(10);
    public static final AppModuleDefinitions APP_CONFIG_DATABASE = new AppModuleDefinitions(11);
    public static final AppModuleDefinitions APP_TEXT_REPOSITORY = new AppModuleDefinitions(12);
    public static final AppModuleDefinitions DEVICE_INFO_VIEW_MODEL = new AppModuleDefinitions(13);
    public static final AppModuleDefinitions SECONDARY_GRPC_CHANNEL = new AppModuleDefinitions(14);
    public static final AppModuleDefinitions REMOTE_CONFIG_VERSION_FETCHER = new AppModuleDefinitions(15);
    /**
     * Ids 16 and 17 return `first.sorter - second.sorter` as a comparator result: sorters 2 and 5
     * give -3, so the first sorts ahead; equal sorters give 0.
     */
    public static final AppModuleDefinitions CATEGORY_ORDER = new AppModuleDefinitions(16);
    public static final AppModuleDefinitions CONFIG_ITEM_ORDER = new AppModuleDefinitions(17);
    /**
     * Folds context elements into a comma-separated string starting from an empty accumulator: ""
     * plus element A gives "A", then plus B gives "A, B".
     */
    public static final AppModuleDefinitions ELEMENT_JOINER = new AppModuleDefinitions(18);
    /**
     * Id 19 runs the hand-written merge in `mergeContext`, while id 20 falls to that method's
     * default branch and uses `acc.plus(element)`.
     */
    public static final AppModuleDefinitions CONTEXT_MERGER = new AppModuleDefinitions(19);
    public static final AppModuleDefinitions CONTEXT_PLUS = new AppModuleDefinitions(20);
    public static final AppModuleDefinitions KEEP_BOOLEAN = new AppModuleDefinitions(21);
    public static final AppModuleDefinitions KEEP_ACC = new AppModuleDefinitions(22);
    public static final AppModuleDefinitions RETURN_NULL = new AppModuleDefinitions(23);
    public static final AppModuleDefinitions KEEP_STATE = new AppModuleDefinitions(24);

    /**
     * Chosen once in the constructor and read by every switch in this class, so one instance
     * always takes the same branch.
     */
    public final int functionId;

    public AppModuleDefinitions(int functionId) {
        // Arity 2 tells the Kotlin `Lambda` base class this object takes two arguments.
        super(2);
        this.functionId = functionId;
    }

    /**
     * Reads neither `scope` nor `params`; both branches build a fresh `GetGRPCChannelImpl`, so
     * every call returns a distinct channel provider.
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
        // Starts as the element alone, which is what id 19 returns when nothing else is left in
        // `acc` after removing the element's key.
        CoroutineContext result = element;
        switch (functionId) {
            case 19: {
                // Removing any existing entry with the same key first makes the new element
                // replace it rather than appear twice.
                CoroutineContext removed = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If `acc` held only an entry with this key, the merge collapses to just
                // `element`.
                if (removed != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    // The continuation interceptor, if present, is pulled out so it can be put
                    // back as the outermost, last entry.
                    ContinuationInterceptor interceptor = (ContinuationInterceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        // With no interceptor, the element is simply appended after the remaining
                        // context.
                        result = new CombinedContext(removed, element);
                    } else {
                        // Worked case: `acc` = [Job, Dispatcher], element = Name; `left` = [Job],
                        // giving ((Job, Name), Dispatcher). If `acc` were only [Dispatcher], the
                        // result is (Name, Dispatcher).
                        CoroutineContext left = removed.minusKey(interceptorKey);
                        result = left == empty
                                ? new CombinedContext(element, interceptor)
                                : new CombinedContext(new CombinedContext(left, element), interceptor);
                    }
                }
                return result;
            }
            default:
                // Any id other than 19, in practice id 20, uses the library's own `plus`.
                return acc.plus(element);
        }
    }

    /**
     * Casts its arguments per branch, so an argument of the wrong type fails with
     * `ClassCastException`. For the definition ids, `p2` is only passed on to `createGrpcChannel`,
     * which ignores it.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (functionId) {
            case 0: {
                DependencyScope scope = (DependencyScope) p1;
                // Each `scope.get` call asks for an instance registered under the given class. The
                // first and last arguments stay null throughout this file.
                ConfigRepositoryApi repository = (ConfigRepositoryApi) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), null);
                return new ConfigVersionSaver(repository);
            }
            case 1: {
                DependencyScope scope = (DependencyScope) p1;
                RepositoryListLoader repositoryListLoader = (RepositoryListLoader) scope.get(null, Reflection.getOrCreateKotlinClass(RepositoryListLoader.class), null);
                KeyedListLoader keyedListLoader = (KeyedListLoader) scope.get(null, Reflection.getOrCreateKotlinClass(KeyedListLoader.class), null);
                ConfigByIdFetcher configByIdFetcher = (ConfigByIdFetcher) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigByIdFetcher.class), null);
                ItemFetcher itemFetcher = (ItemFetcher) scope.get(null, Reflection.getOrCreateKotlinClass(ItemFetcher.class), null);
                DefaultConfigSaver defaultConfigSaver = (DefaultConfigSaver) scope.get(null, Reflection.getOrCreateKotlinClass(DefaultConfigSaver.class), null);
                ConfigsSaver configsSaver = (ConfigsSaver) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigsSaver.class), null);
                LoadUserFromLocalUseCase loadUserFromLocalUseCase = (LoadUserFromLocalUseCase) scope.get(null, Reflection.getOrCreateKotlinClass(LoadUserFromLocalUseCase.class), null);
                SaveUserUseCase saveUserUseCase = (SaveUserUseCase) scope.get(null, Reflection.getOrCreateKotlinClass(SaveUserUseCase.class), null);
                LocalConfigReader localConfigReader = (LocalConfigReader) scope.get(null, Reflection.getOrCreateKotlinClass(LocalConfigReader.class), null);
                RemoteConfigVersionFetcher remoteConfigVersionFetcher = (RemoteConfigVersionFetcher) scope.get(null, Reflection.getOrCreateKotlinClass(RemoteConfigVersionFetcher.class), null);
                // The eleven collaborators are all resolved before construction, so a definition
                // missing for any one of them stops the view model from being built.
                ConfigVersionSaver configVersionSaver = (ConfigVersionSaver) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigVersionSaver.class), null);
                // Argument order must match the ConfigViewModel constructor. Several parameters
                // share use-case types, so a swap can still compile.
                return new ConfigViewModel(repositoryListLoader, keyedListLoader, configByIdFetcher, itemFetcher, defaultConfigSaver,
                        configsSaver, loadUserFromLocalUseCase, saveUserUseCase, localConfigReader, remoteConfigVersionFetcher, configVersionSaver);
            }
            case 2: {
                DependencyScope scope = (DependencyScope) p1;
                Application application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
                // Every call of this case builds a new `ConfigDatabase` object on the file name
                // given here, with its migration added before `build()`.
                RoomDatabase.Builder builder = Room.databaseBuilder(application, ConfigDatabase.class, "dt_config.db");
                builder.addMigrations(ConfigDatabase.Companion.getMigration());
                ConfigDatabase database = (ConfigDatabase) builder.build();
                return new ConfigLocalDataSource(database);
            }
            case 3: {
                DependencyScope scope = (DependencyScope) p1;
                Application application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
                // Unlike case 2, no migrations are added before building the user database.
                UserDatabase database = (UserDatabase) Room.databaseBuilder(application, UserDatabase.class, "dt_user.db").build();
                return new CacheSource(database);
            }
            case 4:
                return createGrpcChannel((DependencyScope) p1, (DefinitionParameters) p2);
            case 5:
                return new ConfigListCache();
            case 6: {
                DependencyScope scope = (DependencyScope) p1;
                // The lookup key is the implementation class `GetGRPCChannelImpl`, so the channel
                // must be registered under that class, as cases 4 and 14 produce it, even though
                // it is used through the `GetGRPCChannel` interface.
                GetGRPCChannel channelProvider = (GetGRPCChannel) scope.get(null, Reflection.getOrCreateKotlinClass(GetGRPCChannelImpl.class), null);
                return new ConfigClient(channelProvider);
            }
            case 7: {
                DependencyScope scope = (DependencyScope) p1;
                ConfigClient configClient = (ConfigClient) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigClient.class), null);
                return new LoadAppConfigFromServerUseCase(configClient);
            }
            case 8: {
                DependencyScope scope = (DependencyScope) p1;
                TextServiceClient textServiceClient = (TextServiceClient) scope.get(null, Reflection.getOrCreateKotlinClass(TextServiceClient.class), null);
                return new GetVersionUseCase(textServiceClient);
            }
            case 9: {
                DependencyScope scope = (DependencyScope) p1;
                ConfigRepositoryApi repository = (ConfigRepositoryApi) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), null);
                return new ConfigByIdFetcher(repository);
            }
            case 10: {
                DependencyScope scope = (DependencyScope) p1;
                ConfigRepositoryApi repository = (ConfigRepositoryApi) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), null);
                return new ItemFetcher(repository);
            }
            case 11: {
                DependencyScope scope = (DependencyScope) p1;
                // Creation is left to `AppConfigDatabase.create`, given the scope's `Application`.
                return AppConfigDatabase.create((Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null));
            }
            case 12: {
                DependencyScope scope = (DependencyScope) p1;
                TextDataSource textDataSource = (TextDataSource) scope.get(null, Reflection.getOrCreateKotlinClass(TextDataSource.class), null);
                // `Context` is looked up as its own type, separately from `Application`, so a
                // definition for `Context` must exist.
                Context context = (Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null);
                return new AppTextRepository(textDataSource, context);
            }
            case 13: {
                DependencyScope scope = (DependencyScope) p1;
                Application application = (Application) scope.get(null, Reflection.getOrCreateKotlinClass(Application.class), null);
                ServiceStateRepository stateRepository = (ServiceStateRepository) scope.get(null, Reflection.getOrCreateKotlinClass(ServiceStateRepository.class), null);
                return new VpnViewModel(application, stateRepository);
            }
            case 14:
                return createGrpcChannel((DependencyScope) p1, (DefinitionParameters) p2);
            case 15: {
                DependencyScope scope = (DependencyScope) p1;
                ConfigClient configClient = (ConfigClient) scope.get(null, Reflection.getOrCreateKotlinClass(ConfigClient.class), null);
                return new RemoteConfigVersionFetcher(configClient);
            }
            case 16: {
                Category first = (Category) p1;
                Category second = (Category) p2;
                // Sorts categories by their `getSorter()` value, in ascending order.
                return first.getSorter() - second.getSorter();
            }
            case 17: {
                ConfigItem first = (ConfigItem) p1;
                ConfigItem second = (ConfigItem) p2;
                return first.sorter - second.sorter;
            }
            case 18: {
                String acc = (String) p1;
                CoroutineContext.Element element = (CoroutineContext.Element) p2;
                // An empty accumulator means this is the first element, so no leading separator is
                // written.
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 19:
                // Both ids share mergeContext, which branches on functionId. Note that p1 is the
                // accumulated context and p2 the element.
                return mergeContext((CoroutineContext.Element) p2, (CoroutineContext) p1);
            case 20:
                return mergeContext((CoroutineContext.Element) p2, (CoroutineContext) p1);
            case 21: {
                // Unboxing throws if p1 is null.
                boolean value = (Boolean) p1;
                return value;
            }
            // Returns the accumulator unchanged, ignoring `p2`.
            case 22:
                return p1;
            case 23:
                // Hands `p1` to `CommonUtils.consume` and yields null, whatever `p2` is.
                CommonUtils.consume(p1);
                return null;
            default:
                // Throws ClassCastException if p1 is not a ThreadState.
                return (ThreadState) p1;
        }
    }
}

package app.di;

import android.app.Application;
import android.content.Context;

import api.ApiRepository;
import api.ApiService;

import com.bumptech.glide.d_2;
import com.quatanix.data.db.config.ConfigDatabase;
import com.quatanix.data.db.user.UserDatabase;
import com.quatanix.data.repository.GetGRPCChannelImpl;

import common.CommonUtils;

import config.ConfigRepository;

import configdb.ConfigDatabaseRepository;

import connection.ConnectionRepository;

import coroutines.ContextElement;
import coroutines.ContextInterceptor;
import coroutines.EmptyContext;
import coroutines.ExecutionContext;
import coroutines.JoinedContext;

import androidx.room.RoomDatabase;

import functions.BinaryFunction;

import grpc.ChannelProvider;
import grpc.ChannelRepository;
import grpc.ConnectionClient;

import kotlinx.coroutines.internal.s_2;

import model.ConfigCategory;
import model.ConfigProfile;

import params.DefinitionParameters;

import platform.PlatformLogger;

import preferences.AppPreferences;
import preferences.TunnelPreferences;

import remote.RemoteApi;
import remote.RemoteRepository;

import runtime.ClassRefs;
import runtime.LambdaBase;

import scope.DependencyScope;

import service.ServiceStateRepository;

import session.SessionRepository;

import store.UserDatabaseRepository;

import update.AppUpdate;

import usecase.AppConfigUseCase;
import usecase.AppTextUseCase;
import usecase.CheckUserUseCase;
import usecase.ConfigImportUseCase;
import usecase.ConfigListUseCase;
import usecase.ConfigSelectionUseCase;
import usecase.LocalStateUseCase;
import usecase.LogUseCase;
import usecase.UpdateUseCase;
import usecase.UserUseCase;

import viewmodel.MainViewModel;
import viewmodel.ServiceViewModel;

/**
 * Two-argument functions selected by {@link #functionId}: dependency definitions
 * and a few comparators and context folds.
 */
public final class AppModuleDefinitions extends LambdaBase implements BinaryFunction {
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
    public final ExecutionContext mergeContext(ContextElement element, ExecutionContext acc) {
        // Id 19 returns the element on its own when acc holds nothing but an entry with the same
        // key.
        ExecutionContext result = element;
        switch (functionId) {
            case 19: {
                // Dropping the element's key first means an existing entry with that key is
                // replaced rather than duplicated.
                ExecutionContext removed = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (removed != empty) {
                    PlatformLogger interceptorKey = PlatformLogger.INTERCEPTOR_KEY;
                    ContextInterceptor interceptor = (ContextInterceptor) removed.get(interceptorKey);
                    if (interceptor == null) {
                        result = new JoinedContext(element, removed);
                    } else {
                        // The interceptor is pulled out and re-added outermost, after the new
                        // element, whatever position it had in acc.
                        ExecutionContext left = removed.minusKey(interceptorKey);
                        result = left == empty
                                ? new JoinedContext(interceptor, element)
                                : new JoinedContext(interceptor, new JoinedContext(element, left));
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
                ConfigRepository repository = (ConfigRepository) scope.get(null, ClassRefs.kotlinClass(ConfigRepository.class), null);
                return new ConfigSelectionUseCase(repository);
            }
            case 1: {
                DependencyScope scope = (DependencyScope) o;
                UserUseCase userUseCase = (UserUseCase) scope.get(null, ClassRefs.kotlinClass(UserUseCase.class), null);
                UpdateUseCase updateUseCase = (UpdateUseCase) scope.get(null, ClassRefs.kotlinClass(UpdateUseCase.class), null);
                ConfigListUseCase configListUseCase = (ConfigListUseCase) scope.get(null, ClassRefs.kotlinClass(ConfigListUseCase.class), null);
                ConfigImportUseCase configImportUseCase = (ConfigImportUseCase) scope.get(null, ClassRefs.kotlinClass(ConfigImportUseCase.class), null);
                CheckUserUseCase checkUserUseCase = (CheckUserUseCase) scope.get(null, ClassRefs.kotlinClass(CheckUserUseCase.class), null);
                AppTextUseCase appTextUseCase = (AppTextUseCase) scope.get(null, ClassRefs.kotlinClass(AppTextUseCase.class), null);
                AppPreferences appPreferences = (AppPreferences) scope.get(null, ClassRefs.kotlinClass(AppPreferences.class), null);
                TunnelPreferences tunnelPreferences = (TunnelPreferences) scope.get(null, ClassRefs.kotlinClass(TunnelPreferences.class), null);
                LogUseCase logUseCase = (LogUseCase) scope.get(null, ClassRefs.kotlinClass(LogUseCase.class), null);
                AppConfigUseCase appConfigUseCase = (AppConfigUseCase) scope.get(null, ClassRefs.kotlinClass(AppConfigUseCase.class), null);
                ConfigSelectionUseCase configSelectionUseCase = (ConfigSelectionUseCase) scope.get(null, ClassRefs.kotlinClass(ConfigSelectionUseCase.class), null);
                // Argument order must match the MainViewModel constructor. Several parameters
                // share use-case types, so a swap can still compile.
                return new MainViewModel(userUseCase, updateUseCase, configListUseCase, configImportUseCase, checkUserUseCase,
                        appTextUseCase, appPreferences, tunnelPreferences, logUseCase, appConfigUseCase, configSelectionUseCase);
            }
            case 2: {
                DependencyScope scope = (DependencyScope) o;
                Application application = (Application) scope.get(null, ClassRefs.kotlinClass(Application.class), null);
                // Changing the file name opens a new, empty database instead of the existing
                // stored configs.
                RoomDatabase.Builder builder = d_2.l(application, ConfigDatabase.class, "dt_config.db");
                // Migrations let an installed config database be upgraded in place when the schema
                // version changes.
                builder.addMigrations(ConfigDatabase.SERVICE_FACTORY.selectDatabase());
                ConfigDatabase database = (ConfigDatabase) builder.build();
                return new ConfigDatabaseRepository(database);
            }
            case 3: {
                DependencyScope scope = (DependencyScope) o;
                Application application = (Application) scope.get(null, ClassRefs.kotlinClass(Application.class), null);
                // Built without registering migrations, unlike the config database above.
                UserDatabase database = (UserDatabase) d_2.l(application, UserDatabase.class, "dt_user.db").build();
                return new UserDatabaseRepository(database);
            }
            case 4:
                return createGrpcChannel((DependencyScope) o, (DefinitionParameters) o1);
            case 5:
                return new LocalStateUseCase();
            case 6: {
                DependencyScope scope = (DependencyScope) o;
                ChannelProvider channelProvider = (ChannelProvider) scope.get(null, ClassRefs.kotlinClass(ChannelProvider.class), null);
                return new ChannelRepository(channelProvider);
            }
            case 7: {
                DependencyScope scope = (DependencyScope) o;
                ConnectionRepository connectionRepository = (ConnectionRepository) scope.get(null, ClassRefs.kotlinClass(ConnectionRepository.class), null);
                return new ConnectionClient(connectionRepository);
            }
            case 8: {
                DependencyScope scope = (DependencyScope) o;
                RemoteApi remoteApi = (RemoteApi) scope.get(null, ClassRefs.kotlinClass(RemoteApi.class), null);
                return new RemoteRepository(remoteApi);
            }
            case 9: {
                DependencyScope scope = (DependencyScope) o;
                ConfigRepository repository = (ConfigRepository) scope.get(null, ClassRefs.kotlinClass(ConfigRepository.class), null);
                return new ConfigListUseCase(repository);
            }
            case 10: {
                DependencyScope scope = (DependencyScope) o;
                ConfigRepository repository = (ConfigRepository) scope.get(null, ClassRefs.kotlinClass(ConfigRepository.class), null);
                return new ConfigImportUseCase(repository);
            }
            case 11: {
                DependencyScope scope = (DependencyScope) o;
                return AppUpdate.create((Application) scope.get(null, ClassRefs.kotlinClass(Application.class), null));
            }
            case 12: {
                DependencyScope scope = (DependencyScope) o;
                ApiService apiService = (ApiService) scope.get(null, ClassRefs.kotlinClass(ApiService.class), null);
                Context context = (Context) scope.get(null, ClassRefs.kotlinClass(Context.class), null);
                return new ApiRepository(apiService, context);
            }
            case 13: {
                DependencyScope scope = (DependencyScope) o;
                Application application = (Application) scope.get(null, ClassRefs.kotlinClass(Application.class), null);
                ServiceStateRepository stateRepository = (ServiceStateRepository) scope.get(null, ClassRefs.kotlinClass(ServiceStateRepository.class), null);
                return new ServiceViewModel(application, stateRepository);
            }
            case 14:
                return createGrpcChannel((DependencyScope) o, (DefinitionParameters) o1);
            case 15: {
                DependencyScope scope = (DependencyScope) o;
                ConnectionRepository connectionRepository = (ConnectionRepository) scope.get(null, ClassRefs.kotlinClass(ConnectionRepository.class), null);
                return new SessionRepository(connectionRepository);
            }
            case 16: {
                ConfigCategory first = (ConfigCategory) o;
                ConfigCategory second = (ConfigCategory) o1;
                // Ascending by sorter: sorters 3 and 5 give -2, so the first item sorts before the
                // second.
                return first.sorter - second.sorter;
            }
            case 17: {
                ConfigProfile first = (ConfigProfile) o;
                ConfigProfile second = (ConfigProfile) o1;
                return first.sorter - second.sorter;
            }
            case 18: {
                String acc = (String) o;
                ContextElement element = (ContextElement) o1;
                // Folds context elements into a comma-separated list. "" plus A gives "A", and "A"
                // plus B gives "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 19:
                // Both ids share mergeContext, which branches on functionId. Note that o is the
                // accumulated context and o1 the element.
                return mergeContext((ContextElement) o1, (ExecutionContext) o);
            case 20:
                return mergeContext((ContextElement) o1, (ExecutionContext) o);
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
                // Throws ClassCastException if o is not an s_2.
                return (s_2) o;
        }
    }
}

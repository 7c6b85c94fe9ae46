/*
 * Packs many small one-argument callbacks into one Function1 class: invoke switches on the kind
 * fixed at construction and then builds a saved-state view model, reads a property of a SQLite
 * database or statement, fills a dependency module, formats or picks text, narrows a coroutine
 * context element, or maps an event. Kinds 7 to 11 cast the argument to ModuleBuilder and pass it
 * to fillModule. That method switches on the same kind and declares a group of root-scope
 * singletons, adding each one to the module's eager set when the module is created at start. For
 * most groups it also registers one view model as a factory. Apart from the final kind, instances
 * hold no state, and in each branch the argument must have the runtime type that kind expects or
 * the cast throws ClassCastException.
 */
package app.di;

import com.quatanix.data.repository.GetGRPCChannelImpl;
import usecases.LoadUserFromLocalUseCase;
import app.account.ConfigsSaver;
import app.account.ConfigVersionSaver;
import app.repository.ConfigRepositoryApi;
import app.account.DefaultConfigSaver;
import app.account.ItemFetcher;
import app.account.KeyedListLoader;
import app.account.RepositoryListLoader;
import app.account.RemoteConfigVersionFetcher;
import app.config.ConfigClient;
import usecases.LoadAppConfigFromLocalUseCase;
import usecases.LoadAppConfigFromServerUseCase;
import bindings.ServiceKeys;
import bindings.ViewModelKeys;
import app.account.ConfigListCache;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.datasource.ConfigLocalDataSource;
import app.account.ConfigByIdFetcher;
import kotlin.coroutines.CoroutineContext.Element;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import app.data.DataSource;
import app.data.DataSourceLoader;
import definitions.BeanDefinition;
import definitions.DefinitionKind;
import events.Event;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import injection.ModuleBuilder;
import instances.DeclaredDefinition;
import instances.DefinitionFactory;
import app.notification.NotificationClient;
import v6.MessageLog;
import mappers.EventMapper;
import app.text.AppTextRepository;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import modules.ModuleHelpers;
import qualifiers.Qualifier;
import usecases.GetAppConfigVersionFromLocalUseCase;
import usecases.GetAppConfigVersionFromRemoteUseCase;
import repository.ConfigRepository;
import usecases.SaveAppConfigUseCase;
import usecases.SaveAppConfigVersionUseCase;
import com.quatanix.data.db.appConfig.AppConfigDatabase;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import scopes.Scopes;
import com.quatanix.data.db.user.UserDatabase;
import com.quatanix.data.db.appText.AppTextDatabase;
import app.repo.LimiterRepository;
import app.text.TextDataSource;
import user.CacheSource;
import service.ServiceStateRepository;
import app.tunnel.TunnelConfig;
import app.text.TextServiceClient;
import usecases.SaveUserUseCase;
import app.account.LocalConfigReader;
import usecases.GetVersionUseCase;
import usecases.LoadFromLocalUseCase;
import usecases.LoadFromRemoteUseCase;
import usecases.LoadTextsUseCase;
import usecases.SaveTextsUseCase;
import usecases.SaveVersionUseCase;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * One lambda class serves many unrelated callbacks, and the int in field kind picks the body
 * that runs. The shared static instances cover kinds that capture no state, so callers can reuse
 * them instead of allocating new ones.
 */
public final class ModuleDeclarations extends Lambda implements Function1 {
    /**
     * Kinds 1 to 6 and 17 have no shared instance below, so those behaviours are only available
     * through the public constructor; each shared instance is created once, when the class is
     * loaded.
     */
    public static final ModuleDeclarations SAVED_STATE_HANDLES_INITIALIZER = new ModuleDeclarations(0);
    /**
     * Kinds 7 to 11 expect a ModuleBuilder and return Unit; NOTIFICATION_MODULE, kind 11, has no
     * case of its own in fillModule and is handled by that method's default branch.
     */
    public static final ModuleDeclarations APP_CONFIG_MODULE = new ModuleDeclarations(7);
    public static final ModuleDeclarations TEXTS_MODULE = new ModuleDeclarations(8);
    public static final ModuleDeclarations CONFIG_MODULE = new ModuleDeclarations(9);
    public static final ModuleDeclarations DEVICE_INFO_MODULE = new ModuleDeclarations(10);
    public static final ModuleDeclarations NOTIFICATION_MODULE = new ModuleDeclarations(11);
    /**
     * Kind 12 turns a map entry into key, colon, space, value: an entry with key "a" and value "b"
     * gives "a: b".
     */
    public static final ModuleDeclarations ENTRY_FORMATTER = new ModuleDeclarations(12);
    /**
     * Kind 13 returns one alternative, chosen at random, from the first capture group of a regex
     * match, so two calls with the same match can return different results.
     */
    public static final ModuleDeclarations RANDOM_ALTERNATIVE = new ModuleDeclarations(13);
    /**
     * Kind 14 returns the string it receives, after rejecting null.
     */
    public static final ModuleDeclarations LINE_CHECK = new ModuleDeclarations(14);
    /**
     * Kinds 15 and 16 narrow a coroutine context element to a CoroutineDispatcher or a Job, and
     * return null when the element is of another type.
     */
    public static final ModuleDeclarations DISPATCHER_OF = new ModuleDeclarations(15);
    public static final ModuleDeclarations JOB_OF = new ModuleDeclarations(16);
    /**
     * Kind 18 has no case of its own in invoke; the default branch handles it by mapping an Event.
     */
    public static final ModuleDeclarations EVENT_MAPPER = new ModuleDeclarations(18);
    /**
     * Set at construction and never changed; both invoke and fillModule switch on it, so it alone
     * decides what an instance does.
     */
    public final int kind;

    public ModuleDeclarations(int kind) {
        // An arity of 1 tells Kotlin's Lambda base that this is a one-argument function, which
        // matches Function1.
        super(1);
        this.kind = kind;
    }

    // Fills the dependency module chosen by the lambda kind.
    public final void fillModule(ModuleBuilder module) {
        // Singleton is used for every service in each group, and Factory only for the single view
        // model that a case registers at its end through module.register instead of declareSingle.
        DefinitionKind factoryKind = DefinitionKind.Factory;
        DefinitionKind singletonKind = DefinitionKind.Singleton;
        // Every definition in every case uses this root scope qualifier twice: inside the
        // BeanDefinition and as the last part of its index key.
        Qualifier rootScope = Scopes.rootScopeQualifier;
        // Only 7, 8, 9 and 10 have their own case; any other kind, 11 included, runs the default
        // branch, so calling this method directly on an instance of, say, kind 0 registers the
        // default group.
        switch (kind) {
            case 7:
                {
                    // Throws before anything is registered if module is null, so a null module
                    // never leaves a group partly declared.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    ServiceKeys apiClientBinding = ServiceKeys.API_CLIENT;
                    // Reflection.getOrCreateKotlinClass supplies the KClass that becomes
                    // primaryType; the next line reads primaryType back to build the index key, so
                    // the key follows the class, not the binding.
                    BeanDefinition apiClientDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigClient.class), apiClientBinding, singletonKind);
                    // declareSingle takes the definition, the module, a key built from
                    // primaryType, a null middle part and the root scope, and a final false, the
                    // same last argument used by every call here; the DeclaredDefinition it
                    // returns is what may go into the eager set.
                    DeclaredDefinition apiClient = ModuleHelpers.declareSingle(apiClientDefinition, module, BeanDefinition.indexKey(apiClientDefinition.primaryType, null, rootScope), false);
                    // The eager set and the createdAtStart flag are read once per case and reused
                    // for all the singletons below, so a group's singletons are either all added
                    // to the eager set or none are.
                    HashSet eagerInstances = module.eagerInstances;
                    boolean createdAtStart = module.createdAtStart;
                    // When createdAtStart is false nothing is added; when it is true, HashSet.add
                    // ignores an element equal to one already in the set.
                    if (createdAtStart) {
                        eagerInstances.add(apiClient);
                    }
                    // Each block that follows repeats the same three steps for one class: build a
                    // BeanDefinition with its binding, declare it as a singleton under its index
                    // key, and add it to the eager set if the module is created at start.
                    ServiceKeys settingsBinding = ServiceKeys.SETTINGS;
                    BeanDefinition settingsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(GetGRPCChannelImpl.class), settingsBinding, singletonKind);
                    DeclaredDefinition settings = ModuleHelpers.declareSingle(settingsDefinition, module, BeanDefinition.indexKey(settingsDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(settings);
                    }
                    ServiceKeys loadAppConfigFromLocalBinding = ServiceKeys.SESSION_STORE;
                    BeanDefinition loadAppConfigFromLocalDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LoadAppConfigFromLocalUseCase.class), loadAppConfigFromLocalBinding, singletonKind);
                    DeclaredDefinition loadAppConfigFromLocal = ModuleHelpers.declareSingle(loadAppConfigFromLocalDefinition, module, BeanDefinition.indexKey(loadAppConfigFromLocalDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(loadAppConfigFromLocal);
                    }
                    ServiceKeys loadAppConfigFromServerBinding = ServiceKeys.TOKEN_PROVIDER;
                    BeanDefinition loadAppConfigFromServerDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LoadAppConfigFromServerUseCase.class), loadAppConfigFromServerBinding, singletonKind);
                    DeclaredDefinition loadAppConfigFromServer = ModuleHelpers.declareSingle(loadAppConfigFromServerDefinition, module, BeanDefinition.indexKey(loadAppConfigFromServerDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(loadAppConfigFromServer);
                    }
                    // The binding and the class are separate arguments; here AppConfigDatabase is
                    // paired with ServiceKeys.USER_REPOSITORY, and only the class goes into the
                    // index key.
                    ServiceKeys appConfigDatabaseBinding = ServiceKeys.USER_REPOSITORY;
                    BeanDefinition appConfigDatabaseDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppConfigDatabase.class), appConfigDatabaseBinding, singletonKind);
                    DeclaredDefinition appConfigDatabase = ModuleHelpers.declareSingle(appConfigDatabaseDefinition, module, BeanDefinition.indexKey(appConfigDatabaseDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(appConfigDatabase);
                    }
                    ServiceKeys configRepositoryBinding = ServiceKeys.CONFIG_REPOSITORY;
                    BeanDefinition configRepositoryDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigRepository.class), configRepositoryBinding, singletonKind);
                    DeclaredDefinition configRepository = ModuleHelpers.declareSingle(configRepositoryDefinition, module, BeanDefinition.indexKey(configRepositoryDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(configRepository);
                    }
                    ServiceKeys cacheRepositoryBinding = ServiceKeys.CACHE_REPOSITORY;
                    BeanDefinition cacheRepositoryDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(GetAppConfigVersionFromLocalUseCase.class), cacheRepositoryBinding, singletonKind);
                    DeclaredDefinition cacheRepository = ModuleHelpers.declareSingle(cacheRepositoryDefinition, module, BeanDefinition.indexKey(cacheRepositoryDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(cacheRepository);
                    }
                    ServiceKeys getAppConfigVersionFromRemoteBinding = ServiceKeys.CONFIG_DAO;
                    BeanDefinition getAppConfigVersionFromRemoteDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(GetAppConfigVersionFromRemoteUseCase.class), getAppConfigVersionFromRemoteBinding, singletonKind);
                    DeclaredDefinition getAppConfigVersionFromRemote = ModuleHelpers.declareSingle(getAppConfigVersionFromRemoteDefinition, module, BeanDefinition.indexKey(getAppConfigVersionFromRemoteDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(getAppConfigVersionFromRemote);
                    }
                    ServiceKeys saveAppConfigVersionBinding = ServiceKeys.TEXT_DAO;
                    BeanDefinition saveAppConfigVersionDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SaveAppConfigVersionUseCase.class), saveAppConfigVersionBinding, singletonKind);
                    DeclaredDefinition saveAppConfigVersion = ModuleHelpers.declareSingle(saveAppConfigVersionDefinition, module, BeanDefinition.indexKey(saveAppConfigVersionDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(saveAppConfigVersion);
                    }
                    ServiceKeys saveAppConfigBinding = ServiceKeys.SYNC_WORKER;
                    BeanDefinition saveAppConfigDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SaveAppConfigUseCase.class), saveAppConfigBinding, singletonKind);
                    DeclaredDefinition saveAppConfig = ModuleHelpers.declareSingle(saveAppConfigDefinition, module, BeanDefinition.indexKey(saveAppConfigDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(saveAppConfig);
                    }
                    // The view model is declared with factoryKind, wrapped in a DefinitionFactory
                    // and registered directly; it skips declareSingle and is never added to
                    // eagerInstances, even when createdAtStart is true.
                    ServiceKeys viewModelBinding = ServiceKeys.APP_CONFIG_VIEW_MODEL;
                    BeanDefinition viewModelDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppConfigViewModel.class), viewModelBinding, factoryKind);
                    module.register(BeanDefinition.indexKey(viewModelDefinition.primaryType, null, rootScope), new DefinitionFactory(viewModelDefinition), false);
                    // Without this return, control would fall through into case 8 and register the
                    // next group in the same module.
                    return;
                }
            case 8:
                {
                    // Registers ten singletons, from AppTextDatabase to SaveVersionUseCase, and
                    // then TextsViewModel as a factory, using the same per-class steps as case 7.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    ServiceKeys textApiBinding = ServiceKeys.TEXT_API;
                    BeanDefinition textApiDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppTextDatabase.class), textApiBinding, singletonKind);
                    DeclaredDefinition textApi = ModuleHelpers.declareSingle(textApiDefinition, module, BeanDefinition.indexKey(textApiDefinition.primaryType, null, rootScope), false);
                    // Read after the first declaration but before the first eager add, so the
                    // first singleton is treated the same way as the rest.
                    HashSet eagerInstances = module.eagerInstances;
                    boolean createdAtStart = module.createdAtStart;
                    if (createdAtStart) {
                        eagerInstances.add(textApi);
                    }
                    ServiceKeys settingsBinding = ServiceKeys.TEXT_SETTINGS;
                    BeanDefinition settingsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TextDataSource.class), settingsBinding, singletonKind);
                    DeclaredDefinition settings = ModuleHelpers.declareSingle(settingsDefinition, module, BeanDefinition.indexKey(settingsDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(settings);
                    }
                    ServiceKeys mapperBinding = ServiceKeys.MAPPER;
                    BeanDefinition mapperDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(AppTextRepository.class), mapperBinding, singletonKind);
                    DeclaredDefinition mapper = ModuleHelpers.declareSingle(mapperDefinition, module, BeanDefinition.indexKey(mapperDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(mapper);
                    }
                    ServiceKeys serviceClientBinding = ServiceKeys.TEXT_SERVICE_CLIENT;
                    BeanDefinition serviceClientDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TextServiceClient.class), serviceClientBinding, singletonKind);
                    DeclaredDefinition serviceClient = ModuleHelpers.declareSingle(serviceClientDefinition, module, BeanDefinition.indexKey(serviceClientDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(serviceClient);
                    }
                    ServiceKeys loadTextsBinding = ServiceKeys.LOAD_TEXTS;
                    BeanDefinition loadTextsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LoadTextsUseCase.class), loadTextsBinding, singletonKind);
                    DeclaredDefinition loadTexts = ModuleHelpers.declareSingle(loadTextsDefinition, module, BeanDefinition.indexKey(loadTextsDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(loadTexts);
                    }
                    ServiceKeys saveTextsBinding = ServiceKeys.SAVE_TEXTS;
                    BeanDefinition saveTextsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SaveTextsUseCase.class), saveTextsBinding, singletonKind);
                    DeclaredDefinition saveTexts = ModuleHelpers.declareSingle(saveTextsDefinition, module, BeanDefinition.indexKey(saveTextsDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(saveTexts);
                    }
                    ServiceKeys getVersionBinding = ServiceKeys.GET_VERSION;
                    BeanDefinition getVersionDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(GetVersionUseCase.class), getVersionBinding, singletonKind);
                    DeclaredDefinition getVersion = ModuleHelpers.declareSingle(getVersionDefinition, module, BeanDefinition.indexKey(getVersionDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(getVersion);
                    }
                    ServiceKeys loadFromLocalBinding = ServiceKeys.LOAD_FROM_LOCAL;
                    BeanDefinition loadFromLocalDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LoadFromLocalUseCase.class), loadFromLocalBinding, singletonKind);
                    DeclaredDefinition loadFromLocal = ModuleHelpers.declareSingle(loadFromLocalDefinition, module, BeanDefinition.indexKey(loadFromLocalDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(loadFromLocal);
                    }
                    ServiceKeys loadFromRemoteBinding = ServiceKeys.LOAD_FROM_REMOTE;
                    BeanDefinition loadFromRemoteDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LoadFromRemoteUseCase.class), loadFromRemoteBinding, singletonKind);
                    DeclaredDefinition loadFromRemote = ModuleHelpers.declareSingle(loadFromRemoteDefinition, module, BeanDefinition.indexKey(loadFromRemoteDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(loadFromRemote);
                    }
                    ServiceKeys saveVersionBinding = ServiceKeys.SAVE_VERSION;
                    BeanDefinition saveVersionDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SaveVersionUseCase.class), saveVersionBinding, singletonKind);
                    DeclaredDefinition saveVersion = ModuleHelpers.declareSingle(saveVersionDefinition, module, BeanDefinition.indexKey(saveVersionDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(saveVersion);
                    }
                    ServiceKeys viewModelBinding = ServiceKeys.TEXTS_VIEW_MODEL;
                    BeanDefinition viewModelDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TextsViewModel.class), viewModelBinding, factoryKind);
                    // As in case 7, the view model is the only factory in the group and does not
                    // go into the eager set.
                    module.register(BeanDefinition.indexKey(viewModelDefinition.primaryType, null, rootScope), new DefinitionFactory(viewModelDefinition), false);
                    // Stops here so that execution does not continue into case 9's registrations.
                    return;
                }
            case 9:
                {
                    // Registers eighteen singletons and then ConfigViewModel as a factory; the
                    // bindings come from both ViewModelKeys and ServiceKeys, and BeanDefinition
                    // accepts either as its third argument.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    ViewModelKeys configApiBinding = ViewModelKeys.CONFIG_API;
                    BeanDefinition configApiDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigLocalDataSource.class), configApiBinding, singletonKind);
                    DeclaredDefinition configApi = ModuleHelpers.declareSingle(configApiDefinition, module, BeanDefinition.indexKey(configApiDefinition.primaryType, null, rootScope), false);
                    HashSet eagerInstances = module.eagerInstances;
                    boolean createdAtStart = module.createdAtStart;
                    if (createdAtStart) {
                        eagerInstances.add(configApi);
                    }
                    ViewModelKeys dataSourceBinding = ViewModelKeys.DATA_SOURCE;
                    BeanDefinition dataSourceDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(DataSource.class), dataSourceBinding, singletonKind);
                    DeclaredDefinition dataSource = ModuleHelpers.declareSingle(dataSourceDefinition, module, BeanDefinition.indexKey(dataSourceDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(dataSource);
                    }
                    ViewModelKeys settingsBinding = ViewModelKeys.ACCOUNT_SETTINGS;
                    BeanDefinition settingsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(UserDatabase.class), settingsBinding, singletonKind);
                    DeclaredDefinition settings = ModuleHelpers.declareSingle(settingsDefinition, module, BeanDefinition.indexKey(settingsDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(settings);
                    }
                    ViewModelKeys accountStoreBinding = ViewModelKeys.ACCOUNT_STORE;
                    BeanDefinition accountStoreDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigRepositoryApi.class), accountStoreBinding, singletonKind);
                    DeclaredDefinition accountStore = ModuleHelpers.declareSingle(accountStoreDefinition, module, BeanDefinition.indexKey(accountStoreDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(accountStore);
                    }
                    ViewModelKeys cacheBinding = ViewModelKeys.CACHE;
                    BeanDefinition cacheDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigListCache.class), cacheBinding, singletonKind);
                    DeclaredDefinition cache = ModuleHelpers.declareSingle(cacheDefinition, module, BeanDefinition.indexKey(cacheDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(cache);
                    }
                    ViewModelKeys configCacheBinding = ViewModelKeys.CONFIG_CACHE;
                    BeanDefinition configCacheDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigByIdFetcher.class), configCacheBinding, singletonKind);
                    DeclaredDefinition configCache = ModuleHelpers.declareSingle(configCacheDefinition, module, BeanDefinition.indexKey(configCacheDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(configCache);
                    }
                    ViewModelKeys dataSourceLoaderBinding = ViewModelKeys.DATA_SOURCE_LOADER;
                    BeanDefinition dataSourceLoaderDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(DataSourceLoader.class), dataSourceLoaderBinding, singletonKind);
                    DeclaredDefinition dataSourceLoader = ModuleHelpers.declareSingle(dataSourceLoaderDefinition, module, BeanDefinition.indexKey(dataSourceLoaderDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(dataSourceLoader);
                    }
                    ViewModelKeys accountSyncBinding = ViewModelKeys.ACCOUNT_SYNC;
                    BeanDefinition accountSyncDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(DefaultConfigSaver.class), accountSyncBinding, singletonKind);
                    DeclaredDefinition accountSync = ModuleHelpers.declareSingle(accountSyncDefinition, module, BeanDefinition.indexKey(accountSyncDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(accountSync);
                    }
                    ViewModelKeys itemFetcherBinding = ViewModelKeys.ITEM_FETCHER;
                    BeanDefinition itemFetcherDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ItemFetcher.class), itemFetcherBinding, singletonKind);
                    DeclaredDefinition itemFetcher = ModuleHelpers.declareSingle(itemFetcherDefinition, module, BeanDefinition.indexKey(itemFetcherDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(itemFetcher);
                    }
                    // The bindings switch to ServiceKeys here and stay there until
                    // LimiterRepository, which goes back to ViewModelKeys, as does the view model.
                    ServiceKeys repositoryListLoaderBinding = ServiceKeys.REPOSITORY_LIST_LOADER;
                    BeanDefinition repositoryListLoaderDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(RepositoryListLoader.class), repositoryListLoaderBinding, singletonKind);
                    DeclaredDefinition repositoryListLoader = ModuleHelpers.declareSingle(repositoryListLoaderDefinition, module, BeanDefinition.indexKey(repositoryListLoaderDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(repositoryListLoader);
                    }
                    ServiceKeys keyedListLoaderBinding = ServiceKeys.KEYED_LIST_LOADER;
                    BeanDefinition keyedListLoaderDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(KeyedListLoader.class), keyedListLoaderBinding, singletonKind);
                    DeclaredDefinition keyedListLoader = ModuleHelpers.declareSingle(keyedListLoaderDefinition, module, BeanDefinition.indexKey(keyedListLoaderDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(keyedListLoader);
                    }
                    ServiceKeys accountRemoteBinding = ServiceKeys.ACCOUNT_REMOTE;
                    BeanDefinition accountRemoteDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigsSaver.class), accountRemoteBinding, singletonKind);
                    DeclaredDefinition accountRemote = ModuleHelpers.declareSingle(accountRemoteDefinition, module, BeanDefinition.indexKey(accountRemoteDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(accountRemote);
                    }
                    ServiceKeys accountLocalBinding = ServiceKeys.ACCOUNT_LOCAL;
                    BeanDefinition accountLocalDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LoadUserFromLocalUseCase.class), accountLocalBinding, singletonKind);
                    DeclaredDefinition accountLocal = ModuleHelpers.declareSingle(accountLocalDefinition, module, BeanDefinition.indexKey(accountLocalDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(accountLocal);
                    }
                    ServiceKeys loaderBinding = ServiceKeys.LOADER;
                    BeanDefinition loaderDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(SaveUserUseCase.class), loaderBinding, singletonKind);
                    DeclaredDefinition loader = ModuleHelpers.declareSingle(loaderDefinition, module, BeanDefinition.indexKey(loaderDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(loader);
                    }
                    ServiceKeys saverBinding = ServiceKeys.SAVER;
                    BeanDefinition saverDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LocalConfigReader.class), saverBinding, singletonKind);
                    DeclaredDefinition saver = ModuleHelpers.declareSingle(saverDefinition, module, BeanDefinition.indexKey(saverDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(saver);
                    }
                    ServiceKeys accountRequestBinding = ServiceKeys.ACCOUNT_REQUEST;
                    BeanDefinition accountRequestDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigVersionSaver.class), accountRequestBinding, singletonKind);
                    DeclaredDefinition accountRequest = ModuleHelpers.declareSingle(accountRequestDefinition, module, BeanDefinition.indexKey(accountRequestDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(accountRequest);
                    }
                    ServiceKeys sessionFetcherBinding = ServiceKeys.SESSION_FETCHER;
                    BeanDefinition sessionFetcherDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(RemoteConfigVersionFetcher.class), sessionFetcherBinding, singletonKind);
                    DeclaredDefinition sessionFetcher = ModuleHelpers.declareSingle(sessionFetcherDefinition, module, BeanDefinition.indexKey(sessionFetcherDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(sessionFetcher);
                    }
                    ViewModelKeys accountHelperBinding = ViewModelKeys.ACCOUNT_HELPER;
                    BeanDefinition accountHelperDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(LimiterRepository.class), accountHelperBinding, singletonKind);
                    DeclaredDefinition accountHelper = ModuleHelpers.declareSingle(accountHelperDefinition, module, BeanDefinition.indexKey(accountHelperDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(accountHelper);
                    }
                    ViewModelKeys viewModelBinding = ViewModelKeys.CONFIG_VIEW_MODEL;
                    BeanDefinition viewModelDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ConfigViewModel.class), viewModelBinding, factoryKind);
                    module.register(BeanDefinition.indexKey(viewModelDefinition.primaryType, null, rootScope), new DefinitionFactory(viewModelDefinition), false);
                    // Prevents falling through into case 10.
                    return;
                }
            case 10:
                {
                    // Registers TunnelConfig and ServiceStateRepository as singletons and
                    // VpnViewModel as a factory, the smallest of the groups that have a view
                    // model.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    ViewModelKeys textApiBinding = ViewModelKeys.DEVICE_TEXT_API;
                    BeanDefinition textApiDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(TunnelConfig.class), textApiBinding, singletonKind);
                    DeclaredDefinition textApi = ModuleHelpers.declareSingle(textApiDefinition, module, BeanDefinition.indexKey(textApiDefinition.primaryType, null, rootScope), false);
                    HashSet eagerInstances = module.eagerInstances;
                    boolean createdAtStart = module.createdAtStart;
                    if (createdAtStart) {
                        eagerInstances.add(textApi);
                    }
                    ViewModelKeys mapperBinding = ViewModelKeys.DEVICE_MAPPER;
                    BeanDefinition mapperDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(ServiceStateRepository.class), mapperBinding, singletonKind);
                    DeclaredDefinition mapper = ModuleHelpers.declareSingle(mapperDefinition, module, BeanDefinition.indexKey(mapperDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(mapper);
                    }
                    ViewModelKeys viewModelBinding = ViewModelKeys.DEVICE_INFO_VIEW_MODEL;
                    BeanDefinition viewModelDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(VpnViewModel.class), viewModelBinding, factoryKind);
                    module.register(BeanDefinition.indexKey(viewModelDefinition.primaryType, null, rootScope), new DefinitionFactory(viewModelDefinition), false);
                    // Prevents falling into the default branch, which would add the two default
                    // singletons to this module as well.
                    return;
                }
            default:
                {
                    // Runs for kind 11 when called from invoke, and for any unlisted kind when
                    // fillModule is called directly; it declares NotificationClient and MessageLog
                    // as singletons and, unlike cases 7 to 10, registers no view model.
                    Intrinsics.checkNotNullParameter(module, "$this$module");
                    ViewModelKeys settingsBinding = ViewModelKeys.LOG_SETTINGS;
                    BeanDefinition settingsDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(NotificationClient.class), settingsBinding, singletonKind);
                    DeclaredDefinition settings = ModuleHelpers.declareSingle(settingsDefinition, module, BeanDefinition.indexKey(settingsDefinition.primaryType, null, rootScope), false);
                    HashSet eagerInstances = module.eagerInstances;
                    boolean createdAtStart = module.createdAtStart;
                    if (createdAtStart) {
                        eagerInstances.add(settings);
                    }
                    // Like the first singleton in this branch, MessageLog joins the eager set only
                    // when createdAtStart is true.
                    ViewModelKeys logSinkBinding = ViewModelKeys.LOG_SINK;
                    BeanDefinition logSinkDefinition = new BeanDefinition(rootScope, Reflection.getOrCreateKotlinClass(MessageLog.class), logSinkBinding, singletonKind);
                    DeclaredDefinition logSink = ModuleHelpers.declareSingle(logSinkDefinition, module, BeanDefinition.indexKey(logSinkDefinition.primaryType, null, rootScope), false);
                    if (createdAtStart) {
                        eagerInstances.add(logSink);
                    }
                    return;
                }
        }
    }

    /**
     * Each branch casts value to the type its kind expects, so a mismatched argument throws
     * ClassCastException; most branches also reject null through a null check, while kinds 15, 16
     * and 17 return null for it instead.
     */
    @Override
    public final Object invoke(Object value) {
        // Function1 must return an object even when there is no result, so the module kinds return
        // Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // The CreationExtras argument is only checked for null; the new
                // SavedStateHandlesVM is built without it.
                Intrinsics.checkNotNullParameter((CreationExtras) value, "$this$initializer");
                return new SavedStateHandlesVM();
            case 1:
                {
                    // Kinds 1, 2, 3 and 4 all take a SupportSQLiteDatabase, but each one calls a
                    // different operation.
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) value;
                    Intrinsics.checkNotNullParameter(database, "obj");
                    // The boolean result is boxed to Boolean because invoke returns Object.
                    return database.isReadOnly();
                }
            case 2:
                {
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) value;
                    Intrinsics.checkNotNullParameter(database, "db");
                    // Kind 2 reports whether write-ahead logging is on, boxed to Boolean, without
                    // changing the database.
                    return database.isWriteAheadLoggingEnabled();
                }
            case 3:
                {
                    SupportSQLiteDatabase database = (SupportSQLiteDatabase) value;
                    Intrinsics.checkNotNullParameter(database, "obj");
                    // Whatever getPath() returns, null included, is passed through unchecked.
                    return database.getPath();
                }
            case 4:
                // Kind 4 checks the database for null and returns null without calling anything on
                // it.
                Intrinsics.checkNotNullParameter((SupportSQLiteDatabase) value, "it");
                return null;
            case 5:
                {
                    SupportSQLiteStatement statement = (SupportSQLiteStatement) value;
                    Intrinsics.checkNotNullParameter(statement, "obj");
                    // executeUpdateDelete runs the statement and returns the number of affected
                    // rows, boxed to Integer, so invoking this kind twice runs the update twice.
                    return statement.executeUpdateDelete();
                }
            case 6:
                {
                    SupportSQLiteStatement statement = (SupportSQLiteStatement) value;
                    Intrinsics.checkNotNullParameter(statement, "obj");
                    // simpleQueryForLong returns the value in the first column of the first row as
                    // a long, boxed to Long.
                    return statement.simpleQueryForLong();
                }
            case 7:
                // Kinds 7 to 11 all delegate to fillModule, which reads kind again to pick the
                // group; the cast fails for any argument that is not a ModuleBuilder.
                fillModule((ModuleBuilder) value);
                return unit;
            case 8:
                fillModule((ModuleBuilder) value);
                return unit;
            case 9:
                fillModule((ModuleBuilder) value);
                return unit;
            case 10:
                fillModule((ModuleBuilder) value);
                return unit;
            case 11:
                fillModule((ModuleBuilder) value);
                return unit;
            case 12:
                {
                    Map.Entry entry = (Map.Entry) value;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    // Both key and value are cast to String, so a non-String key or value throws
                    // ClassCastException, while a null key or value passes the cast and is joined
                    // as "null", giving for example "null: b".
                    return (String) entry.getKey() + ": " + (String) entry.getValue();
                }
            case 13:
                {
                    MatchResult match = (MatchResult) value;
                    Intrinsics.checkNotNullParameter(match, "matchResult");
                    // Picks one of the separated alternatives in the first group at random.
                    CharSequence alternatives = match.getGroupValues().get(1);
                    // Splits on any single comma, semicolon, pipe, at sign or hash, and limit 0
                    // sets no cap on the number of pieces; the group "a,b|c" gives a, b and c, and
                    // "a,,b" also yields an empty piece that can be picked.
                    List options = new Regex("[,;|@#]").split(alternatives, 0);
                    // Math.random() is at least 0 and below 1, so the truncated product is an
                    // index from 0 to size minus 1; with three options, a random value of 0.7
                    // gives 2.1, which becomes index 2.
                    return (CharSequence) options.get((int) (Math.random() * options.size()));
                }
            case 14:
                {
                    String line = (String) value;
                    Intrinsics.checkNotNullParameter(line, "line");
                    // The null check is the only effect, and it throws for a null line.
                    return line;
                }
            case 15:
                {
                    Element element = (Element) value;
                    // A null element fails instanceof and also yields null, so this branch does
                    // not throw for null input.
                    return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
                }
            case 16:
                {
                    Element element = (Element) value;
                    // An element that is not a Job, such as a dispatcher, gives null.
                    return element instanceof Job ? (Job) element : null;
                }
            case 17:
                {
                    Throwable error = (Throwable) value;
                    // The Throwable is cast but otherwise ignored, so each call returns null; an
                    // argument that is not a Throwable still fails the cast.
                    return null;
                }
            default:
                {
                    // Reached for kind 18 and any kind not listed above; after the null check, the
                    // result of EventMapper.map is returned as it is.
                    Event event = (Event) value;
                    Intrinsics.checkNotNullParameter(event, "it");
                    return EventMapper.map(event);
                }
        }
    }
}

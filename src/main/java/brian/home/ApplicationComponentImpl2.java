/*
 * Holds the application-wide bindings as Provider fields and hands them to activities, services,
 * view models and other entry points. The constructor gives each named binding a SwitchingProvider
 * chosen by an id constant, and registers the Shizuku listeners. It wraps most of those providers
 * in DoubleCheck, so one instance is built on the first get() and reused. The other methods build
 * fresh objects around those providers on each call, read parts out of the scoped manager groups,
 * or fetch DAOs from the library database. Builders for the retained and service components
 * receive parent, which points at this same object.
 */
package brian.home;

import app.animation.DispatchAdapter;
import app.bridge.DependencyDao;
import app.decode.MediaDirectoryResolver;
import app.decode.SettingsSource;
import app.decode.WidgetRepository;
import dagger.internal.Preconditions;
import app.launcher.SetupPreferences;
import app.launcher.SettingsLoader;
import app.launcher3.ThemeStore;
import app.launcher4.AppManagers;
import app.launcher4.FeatureManagers;
import app.launcher4.ManagerContainer;
import app.launcher4.PageManagers;
import app.launcher4.PrefStores;
import app.launcher4.RecentlyPlayedStore;
import app.launcher4.SystemManagers;
import app.library2.CollectionRepository;
import app.library2.GameDao;
import app.library2.GameMediaDeleter;
import app.library2.PlaySessionStore;
import app.library2.SourceDao;
import app.library2.SystemRepository;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import java.util.Set;
import jr.brian.frontend.library.db.LibraryDatabase;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import com.google.common.collect.ImmutableSet;

/**
 * The two interfaces are met by systemRepository and playSessionStore near the end of the class.
 */
public final class ApplicationComponentImpl2 extends HomeSingletonComponent implements app.tallara.PlaySessionsEntryPoint, romscan.SystemsEntryPoint {
   public Provider widgetRepositoryProvider;
   public Provider provider1;
   public Provider provider2;
   public Provider provider3;
   public Provider provider4;
   public Provider provider5;
   public Provider provider6;
   public Provider provider7;
   public Provider featureManagersProvider;
   public Provider provider8;
   public Provider provider9;
   public Provider provider10;
   public Provider provider11;
   public Provider provider12;
   public Provider provider13;
   public Provider provider14;
   public Provider provider15;
   public Provider provider16;
   public Provider provider17;
   public Provider provider18;
   public Provider provider19;
   public Provider provider20;
   public Provider provider21;
   public Provider provider22;
   public Provider provider23;
   public Provider provider24;
   public Provider systemManagersProvider;
   public Provider provider25;
   public Provider provider26;
   public Provider provider27;
   public Provider provider28;
   public Provider provider29;
   public Provider provider30;
   public Provider recentlyPlayedStoreProvider;
   public Provider provider31;
   public Provider provider32;
   public Provider provider33;
   public Provider provider34;
   public Provider provider35;
   public Provider provider36;
   public Provider provider37;
   public Provider provider38;
   public Provider provider39;
   public Provider provider40;
   public Provider provider41;
   public Provider provider42;
   public Provider provider43;
   public Provider provider44;
   public Provider provider45;
   public Provider provider46;
   public Provider configStoreProvider;
   public Provider provider47;
   public Provider provider48;
   public Provider provider49;
   public Provider provider50;
   public Provider provider51;
   public Provider provider52;
   public Provider provider53;
   public Provider provider54;
   public Provider provider55;
   public Provider buttonStateProvider;
   public Provider provider56;
   public Provider provider57;
   public Provider provider58;
   public Provider provider59;
   public Provider provider60;
   public Provider provider61;
   public Provider provider62;
   public Provider provider63;
   public Provider provider64;
   public Provider screenAssignmentStoreProvider;
   public Provider provider65;
   public Provider provider66;
   public Provider provider67;
   public Provider provider68;
   public Provider provider69;
   public Provider provider70;
   public Provider provider71;
   /**
    * Source of the application Context: playSessionsProvider reads it through the Hilt context
    * factory, and getAppContextModule hands it out.
    */
   public ApplicationContextModule applicationContextModule;
   public Provider provider72;
   public Provider provider73;
   public Provider provider74;
   /**
    * Always this component once the constructor has run; retainedComponentBuilder and
    * serviceComponentBuilder pass it to the builders they create.
    */
   public ApplicationComponentImpl2 parent;
   public Provider legacyMigratorProvider;
   public Provider provider75;
   public Provider provider76;
   public Provider screenFlagsProvider;
   public Provider provider77;
   public Provider provider78;
   public Provider provider79;
   public Provider launcherUiStateProvider;
   public Provider provider80;
   public Provider provider81;
   public Provider launchCoordinatorProvider;
   public Provider provider82;
   public Provider provider83;
   public Provider provider84;
   public Provider provider85;
   public Provider provider86;
   public Provider provider87;
   public Provider provider88;
   public Provider provider89;
   public Provider settingsLoaderProvider;
   public Provider provider90;
   public Provider provider91;
   public Provider provider92;
   public Provider setupPreferencesProvider;
   public Provider provider93;
   public Provider provider94;
   public Provider provider95;
   public Provider provider96;
   public Provider provider97;
   public Provider provider98;
   public Provider provider99;
   public Provider provider100;
   public Provider provider101;
   public Provider provider102;
   public Provider experienceGateProvider;
   public Provider provider103;
   public Provider provider104;
   public Provider provider105;
   public Provider messageSenderProvider;
   public Provider provider106;
   public Provider provider107;
   public Provider provider108;
   public Provider provider109;
   public Provider provider110;
   public Provider provider111;
   public Provider provider112;
   public Provider provider113;
   public Provider provider114;
   public Provider provider115;
   public Provider provider116;
   public Provider provider117;
   public Provider provider118;
   public Provider provider119;
   public Provider provider120;
   public Provider provider121;
   public Provider libraryDatabaseProvider;
   public Provider provider122;
   public Provider prefStoresProvider;
   public Provider provider123;
   public Provider provider124;
   public Provider provider125;
   public Provider provider126;
   public Provider provider127;
   public Provider provider128;
   public Provider provider129;
   public Provider appManagersProvider;
   public Provider provider130;
   public Provider provider131;
   public Provider pageManagersProvider;
   public Provider provider132;
   public Provider provider133;
   public Provider provider134;
   public Provider provider135;
   public Provider provider136;
   public Provider musicCallbacksProvider;
   public Provider provider137;
   public Provider provider138;
   public Provider provider139;
   public Provider provider140;
   public Provider provider141;
   public Provider provider142;
   public Provider provider143;
   public Provider provider144;
   public Provider provider145;
   public Provider provider146;
   public Provider provider147;
   public Provider provider148;
   public Provider provider149;
   public Provider provider150;
   public Provider provider151;

   // Bindings that BaseApplication and SwitchingProvider read beside the fields above.
   public Provider homeButtonManagerProvider, screenSwapListenerProvider, sourcesSyncServiceProvider, tileRemovalRecoveryProvider, themeUpdatesProvider, scrapeWorkerProvider, credentialsStoreProvider, systemCatalogProvider, safTreeUriStoreProvider, canvasWidgetManagerProvider;
   // Read by the notification listener service: the notification list and the now-playing controller.
   public Provider notificationManagerProvider, nowPlayingManagerProvider;
   // The launcher's Room database (custom icons, RSS feeds and items), which the RSS tab's view model reads.
   public Provider appDatabaseProvider;
   // Handed to the application by BaseApplication; nothing reads them.
   public Provider injectedProviderA, injectedProviderBB, injectedProviderC, injectedProviderD, injectedProviderDD, injectedProviderE, injectedProviderEE, injectedProviderF, injectedProviderG, injectedProviderGG, injectedProviderH, injectedProviderH2, injectedProviderI, injectedProviderI2, injectedProviderJ, injectedProviderJ2, injectedProviderK, injectedProviderK2, injectedProviderL, injectedProviderM, injectedProviderN, injectedProviderO, injectedProviderP, injectedProviderQ, injectedProviderR, injectedProviderS, injectedProviderT, injectedProviderU, injectedProviderV, injectedProviderW, injectedProviderX, injectedProviderY, injectedProviderZ;

   // The home tab and page type stores that ConfigStore and the page group share.
   public Provider homeTabManagerProvider, pageTypeStoreProvider;
   // The device stats of the utilities panel, which BrirevanApplication hands out (JarnHelpers.getJarnUtilities).
   public Provider jarnUtilitiesProvider;
   // The backup runner and update checker of the backup section (AppUtils.buildProviderHolder), handed out the same way.
   public Provider jarnBackupProvider, jarnUpdatesProvider;
   // The library's folder setup and ES-DE import, which BrirevanApplication hands to the stage (AppHelpers.getLibrarySetup).
   public Provider librarySetupProvider;

   // SwitchingProvider ids of the singleton bindings.
   static final int BUTTON_STATE = 22, HOME_TAB_MANAGER = 23, PAGE_TYPE_STORE = 24, APP_MANAGERS = 25, CONFIG_STORE = 26, PAGE_MANAGERS = 27, FEATURE_MANAGERS = 28, SYSTEM_MANAGERS = 29, JARN_UTILITIES = 30, JARN_BACKUP = 31, JARN_UPDATES = 32, LEGACY_MIGRATOR = 33, CANVAS_WIDGET_MANAGER = 34, SCRAPE_WORKER = 35, MEDIA_FOLDER_SCANNER = 36, APP_DATABASE = 37, LIBRARY_SETUP = 38;
   /**
    * Together with the line above, the ids run from 0 to 38 with no gap and no repeat. A new
    * singleton binding needs an unused id, such as 39, because every scoped provider here is built
    * as SwitchingProvider(this, id, 0) and the id is the only argument that differs. For example,
    * scoped(LAUNCHER_UI_STATE) builds SwitchingProvider(this, 12, 0).
    */
   static final int SETTINGS_LOADER = 0, CREDENTIALS_STORE = 1, SETUP_PREFERENCES = 2, LIBRARY_DATABASE = 3, RECENTLY_PLAYED_STORE = 4, SCREEN_ASSIGNMENT_STORE = 5, HOME_BUTTON_MANAGER = 6, LAUNCH_COORDINATOR = 7, SCREEN_SWAP_LISTENER = 8, THEME_UPDATES = 9, SOURCES_SYNC_SERVICE = 10, TILE_REMOVAL_RECOVERY = 11, LAUNCHER_UI_STATE = 12, SCREEN_FLAGS = 13, MESSAGE_SENDER = 14, SYSTEM_CATALOG = 15, SAF_TREE_URI_STORE = 16, PREF_STORES = 17, EXPERIENCE_GATE = 18, MUSIC_CALLBACKS = 19, NOTIFICATION_MANAGER = 20, NOW_PLAYING_MANAGER = 21;

   /**
    * Every binding is scoped to the component (built once, on its first get()) except the theme
    * updates, the device stats, the backup runner and the update checker, which the application
    * asks for anew each time.
    */
   public ApplicationComponentImpl2(ApplicationContextModule applicationContextModule) {
      // Set first because playSessionsProvider reads this module. That provider is built by a
      // field initializer before this body runs, but its lambda reads the module only on the first
      // get(), and by then the module is set.
      this.applicationContextModule = applicationContextModule;
      this.parent = this;
      // The scoped providers are lazy, so the order of these assignments only matters to code that
      // calls get() while the constructor is still running, as the Shizuku listeners below can.
      this.settingsLoaderProvider = scoped(SETTINGS_LOADER);
      this.credentialsStoreProvider = scoped(CREDENTIALS_STORE);
      this.setupPreferencesProvider = scoped(SETUP_PREFERENCES);
      this.libraryDatabaseProvider = scoped(LIBRARY_DATABASE);
      this.recentlyPlayedStoreProvider = scoped(RECENTLY_PLAYED_STORE);
      this.screenAssignmentStoreProvider = scoped(SCREEN_ASSIGNMENT_STORE);
      this.homeButtonManagerProvider = scoped(HOME_BUTTON_MANAGER);
      this.launchCoordinatorProvider = scoped(LAUNCH_COORDINATOR);
      this.screenSwapListenerProvider = scoped(SCREEN_SWAP_LISTENER);
      this.themeUpdatesProvider = new SwitchingProvider(this, THEME_UPDATES, 0);
      this.sourcesSyncServiceProvider = scoped(SOURCES_SYNC_SERVICE);
      this.tileRemovalRecoveryProvider = scoped(TILE_REMOVAL_RECOVERY);
      this.launcherUiStateProvider = scoped(LAUNCHER_UI_STATE);
      this.screenFlagsProvider = scoped(SCREEN_FLAGS);
      this.messageSenderProvider = scoped(MESSAGE_SENDER);
      this.systemCatalogProvider = scoped(SYSTEM_CATALOG);
      this.safTreeUriStoreProvider = scoped(SAF_TREE_URI_STORE);
      this.prefStoresProvider = scoped(PREF_STORES);
      this.experienceGateProvider = scoped(EXPERIENCE_GATE);
      this.musicCallbacksProvider = scoped(MUSIC_CALLBACKS);
      this.notificationManagerProvider = scoped(NOTIFICATION_MANAGER);
      this.nowPlayingManagerProvider = scoped(NOW_PLAYING_MANAGER);
      this.buttonStateProvider = scoped(BUTTON_STATE);
      this.homeTabManagerProvider = scoped(HOME_TAB_MANAGER);
      this.pageTypeStoreProvider = scoped(PAGE_TYPE_STORE);
      this.appManagersProvider = scoped(APP_MANAGERS);
      this.configStoreProvider = scoped(CONFIG_STORE);
      this.pageManagersProvider = scoped(PAGE_MANAGERS);
      this.featureManagersProvider = scoped(FEATURE_MANAGERS);
      this.systemManagersProvider = scoped(SYSTEM_MANAGERS);
      // The Shizuku shell manager follows the server's binder from its arrival (now, if it came first), as an initializer does.
      rikka.shizuku.Shizuku.addBinderReceivedListenerSticky(() -> ((SystemManagers) systemManagersProvider.get()).getShizukuManager().refreshCallback.onBinderReceived());
      // The listeners call systemManagersProvider.get() at each event, so they rely on the
      // assignment above and reach the ShizukuManager of the one scoped SystemManagers. If the
      // binder has already arrived, the sticky listener above runs during registration and builds
      // SystemManagers inside this constructor, before the providers assigned from here down are
      // set.
      rikka.shizuku.Shizuku.addBinderDeadListener(() -> ((SystemManagers) systemManagersProvider.get()).getShizukuManager().resetCallback.onBinderDead());
      // The request code and the grant result pass unchanged to the shell manager's callback.
      rikka.shizuku.Shizuku.addRequestPermissionResultListener((code, result) -> ((SystemManagers) systemManagersProvider.get()).getShizukuManager().switchCallback.onRequestPermissionResult(code, result));
      this.jarnUtilitiesProvider = new SwitchingProvider(this, JARN_UTILITIES, 0);
      this.jarnBackupProvider = new SwitchingProvider(this, JARN_BACKUP, 0);
      this.jarnUpdatesProvider = new SwitchingProvider(this, JARN_UPDATES, 0);
      this.legacyMigratorProvider = scoped(LEGACY_MIGRATOR);
      this.canvasWidgetManagerProvider = scoped(CANVAS_WIDGET_MANAGER);
      // WidgetRepository's one provider, which it reads as the media folder scanner (and through it the artwork repository).
      this.widgetRepositoryProvider = scoped(MEDIA_FOLDER_SCANNER);
      this.appDatabaseProvider = scoped(APP_DATABASE);
      this.librarySetupProvider = scoped(LIBRARY_SETUP);
      // The scrape worker's factory, which BaseApplication hands to HiltWorkerFactory under the worker's name.
      this.scrapeWorkerProvider = new SwitchingProvider(this, SCRAPE_WORKER, 0);
   }

   /**
    * DoubleCheck caches the first result and returns it on later calls, with locking so that
    * concurrent first calls build one instance. For example, two calls of
    * settingsLoaderProvider.get() return one SettingsLoader, while two calls of
    * themeUpdatesProvider.get() return two objects. The third argument is 0 for every binding
    * here, while the view-model providers pass 1.
    */
   private Provider scoped(int id) {
      return DoubleCheck.provider((Provider) new SwitchingProvider(this, id, 0));
   }

   public static ApplicationContextModule getAppContextModule(ApplicationComponentImpl2 component) {
      return component.applicationContextModule;
   }

   @Override
   public final Set getDisableFragmentGetContextFix() {
      // Returns an empty set; nothing is contributed to it here.
      return ImmutableSet.of();
   }

   @Override
   public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call, bound to this component through parent.
      return new ThemeStore(6, this.parent);
   }

   @Override
   public final ServiceComponentBuilder serviceComponentBuilder() {
      // Follows the same pattern as the retained builder: a new builder on each call, bound
      // through parent.
      return new DependencyDao(7, this.parent);
   }

   public final WidgetRepository createFactory() {
      // WidgetRepository gets the provider itself, not its value, so the media folder scanner is
      // built only when WidgetRepository calls get(). It is still the one scoped instance.
      return new WidgetRepository(this.widgetRepositoryProvider);
   }

   public final SettingsSource createSingleFactory() {
      // Builds a new SettingsSource on each call around the one scoped SettingsLoader.
      return new SettingsSource((SettingsLoader) this.settingsLoaderProvider.get());
   }

   public final MediaDirectoryResolver createCombinedFactory() {
      // Builds a new resolver on each call over the scoped settings and setup preferences, fetched
      // at call time.
      return new MediaDirectoryResolver((SettingsLoader) this.settingsLoaderProvider.get(), (SetupPreferences) this.setupPreferencesProvider.get());
   }

   public final ManagerContainer createCoordinator() {
      // Builds a new container on each call. ActivityInjector calls this once per injected
      // activity for three of its four kinds, so each of those activities holds its own container
      // over the same five scoped groups.
      return new ManagerContainer((PrefStores) this.prefStoresProvider.get(), (AppManagers) this.appManagersProvider.get(), (PageManagers) this.pageManagersProvider.get(), (FeatureManagers) this.featureManagersProvider.get(), (SystemManagers) this.systemManagersProvider.get());
   }

   public final CollectionRepository getFirstDao() {
      // Each DAO getter fetches the database from its provider on every call and caches nothing.
      // The DAO passes through checkNotNullFromProvides before it is returned.
      CollectionRepository dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).collectionDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   public final GameDao getSecondDao() {
      GameDao dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).gameIdDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   public final GameMediaDeleter getThirdDao() {
      GameMediaDeleter dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).gameMediaDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   public final PlaySessionStore getFourthDao() {
      PlaySessionStore dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).playSessionDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   public final SourceDao getFifthDao() {
      SourceDao dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).sourceDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   public final SystemRepository getSixthDao() {
      SystemRepository dao = ((LibraryDatabase) this.libraryDatabaseProvider.get()).systemDao();
      Preconditions.checkNotNullFromProvides(dao);
      return dao;
   }

   /** romscan.SystemsEntryPoint: the library database's systems. */
   public final SystemRepository systemRepository() {
      // Delegates to getSixthDao, so each call fetches the DAO from the database again.
      return getSixthDao();
   }

   public final DispatchAdapter createListAdapter() {
      // Builds a new adapter on each call over the one scoped recently-played store.
      return new DispatchAdapter(10, (RecentlyPlayedStore) this.recentlyPlayedStoreProvider.get());
   }

   /** core.ActivityEntryPoint: the thumb buttons swap the screens through the stored assignment. */
   public final core.ThumbButtonHandler thumbButtonHandler() {
      // Builds a new handler on each call; every handler shares the one scoped
      // ScreenAssignmentStore.
      return new core.ThumbButtonHandler((app.launcher4.ScreenAssignmentStore) this.screenAssignmentStoreProvider.get());
   }

   /** core.ActivityEntryPoint: the ES-DE settings of the process. */
   public final SettingsLoader esdePreferencesManager() {
      return (SettingsLoader) this.settingsLoaderProvider.get();
   }

   /** core.ActivityEntryPoint: the background music of the feature managers. */
   public final app.launcher4.JingleController bgMusicManager() {
      // Reads the manager out of the scoped FeatureManagers on each call, so it returns whatever
      // that one group holds. The getters below work the same way, and shellServiceManager reads
      // through SystemManagers instead.
      return ((FeatureManagers) this.featureManagersProvider.get()).getBgMusicManager();
   }

   /** app.ui.settings2.ArtChooserWidgets: the focus lock of the feature managers. */
   public final app.launcher4.FocusLockPrefs focusLockPrefs() {
      return ((FeatureManagers) this.featureManagersProvider.get()).getFocusLockPrefsManager();
   }

   /** app.ui.settings2.ArtChooserWidgets: the Shizuku shell of the system managers. */
   public final app.launcher4.ShellServiceManager shellServiceManager() {
      return ((SystemManagers) this.systemManagersProvider.get()).getShizukuManager();
   }

   /** core.ActivityEntryPoint: the game konfetti settings of the feature managers. */
   public final app.launcher4.ConfettiConfigStore gameKonfettiManager() {
      return ((FeatureManagers) this.featureManagersProvider.get()).getGameKonfettiManager();
   }

   /** core.ActivityEntryPoint: the jingles of the feature managers. */
   public final app.launcher.LandatroManager landatroManager() {
      return ((FeatureManagers) this.featureManagersProvider.get()).getLandatroManager();
   }

   /** app.tallara.PlaySessionsEntryPoint: the process's one play-session store, over the library database's play DAO. */
   public final Provider playSessionsProvider = DoubleCheck.provider((Provider) () -> {
      android.content.Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      return new app.tallara.PlaySessionStore(context, getFourthDao(), new app.tallara.TallaRaBackup(context, getFourthDao()));
   });

   public final app.tallara.PlaySessionStore playSessionStore() {
      // Always returns the single cached store of playSessionsProvider.
      return (app.tallara.PlaySessionStore) playSessionsProvider.get();
   }
}

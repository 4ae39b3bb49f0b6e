package brian.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import app.glyph.GameKonfettiConfig;
import app.jingle.model.ButtonType;
import app.jingle.model.TalviVoItem;
import app.launcher.EsdeEventDispatcher;
import app.launcher.LandatroManager;
import app.launcher.OnboardingManager;
import app.launcher.SetupPreferences;
import app.launcher4.AppDrawerFabSettings;
import app.launcher4.BatteryMonitor;
import app.launcher4.ChangeEvent;
import app.launcher4.ConfettiConfigStore;
import app.launcher4.FeatureManagers;
import app.launcher4.FocusLockMode;
import app.launcher4.FocusLockPrefs;
import app.launcher4.InputSettingsStore;
import app.launcher4.JingleController;
import app.launcher.AudioFocusListener;
import app.launcher.UiMessage;
import app.launcher4.PingBroadcastManager;
import app.launcher4.RefreshCallback;
import app.launcher4.ResetCallback;
import app.launcher4.ShellServiceConnection;
import app.launcher4.ShellServiceManager;
import app.launcher4.StatusStore;
import app.launcher4.SwitchCallback;
import app.launcher4.SystemManagers;
import app.launcher4.VersionTracker;
import app.launcher4.WidgetStore;
import app.pinned.PinnedRomInfo;
import app.presentation.PresentationHolder;
import coil.ImageLoader;
import coil.disk.DiskCache;
import coil.memory.MemoryCache;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.io.FilesKt;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import android.appwidget.AppWidgetManager;
import app.canvas2.CanvasWidgetManager;
import app.canvas2.PendingListStore;
import app.launcher4.BackgroundStorageHost;
import app.launcher4.MediaFolderScanner;
import app.launcher4.RefreshAction;
import app.artwork2.ArtworkRepository;
import app.artwork2.Scraper;
import app.artwork2.ScraperHashCache;
import app.artwork2.ScraperSource;
import favorites.backup.FavoritesBackup;
import app.launcher4.WidgetConfigStore;
import kotlin.LazyKt;
import app.canvas2.PendingStoreHolder;
import app.esde.SafTreeUriStore;
import app.launcher.LauncherUiState;
import app.launcher.MusicCallbacks;
import app.launcher.MessageSender;
import app.launcher2.DateLayerInfo;
import app.launcher2.DecorLayerLookup;
import app.launcher.ButtonState;
import app.launcher.PageCountManager;
import app.launcher4.AppManagers;
import app.launcher4.ExperienceGate;
import app.launcher4.FolderRepository;
import app.launcher4.HomeTabManager;
import app.launcher4.PageManagers;
import app.launcher4.HomeScreenEditor;
import app.launcher4.PageTypeStore;
import app.launcher4.WidgetPageAppManager;
import app.launcher4.TimedListCache;
import config.ConfigStore;
import app.launcher4.HomeInterceptionStore;
import app.launcher4.NotificationManager2;
import app.launcher4.PlayerController;
import app.launcher4.PlaylistResolver;
import app.launcher4.LibraryScanner;
import app.launcher4.PrefStores;
import app.launcher4.RecentlyPlayedStore;
import app.launcher4.ScopedSettings;
import app.launcher4.ScreenAssignmentStore;
import app.launcher4.ScreenFlags;
import app.library3.CredentialsStore;
import app.library4.GameLibraryRepository;
import app.systems.SystemCatalog;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.MutexKt;
import kotlinx.serialization.json.Json;
import themes.JarnEsdeThemeUpdates;

/**
 * Builds one binding, picked by id: level 0 the singleton component's bindings, level 1 the view
 * models of ViewModelComponentBuilderImpl. The component wraps each scoped binding in DoubleCheck,
 * so get() here builds a new instance on every call.
 */
public final class SwitchingProvider implements dagger.internal.Provider {
   public final ApplicationComponentImpl2 component;
   public final int id;
   public final int level;

   public SwitchingProvider(ApplicationComponentImpl2 component, int id, int level) {
      this.component = component;
      this.id = id;
      this.level = level;
   }

   @Override
   public Object get() {
      ApplicationComponentImpl2 c = component;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule);
      if (level != 0) return viewModel(c, context);
      switch (id) {
         case ApplicationComponentImpl2.SETTINGS_LOADER:
            return app.decode.SettingsLoader.INSTANCE.loadEsdeSettings(context, (CredentialsStore) c.credentialsStoreProvider.get());
         case ApplicationComponentImpl2.CREDENTIALS_STORE:
            return new CredentialsStore(context);
         case ApplicationComponentImpl2.SETUP_PREFERENCES:
            return app.decode.SettingsLoader.INSTANCE.createFrontendStore(context);
         case ApplicationComponentImpl2.LIBRARY_DATABASE:
            return app.decode.SettingsLoader.INSTANCE.getDatabase(context);
         case ApplicationComponentImpl2.RECENTLY_PLAYED_STORE:
            return new RecentlyPlayedStore(context);
         case ApplicationComponentImpl2.SCREEN_ASSIGNMENT_STORE:
            return new ScreenAssignmentStore(context);
         case ApplicationComponentImpl2.HOME_BUTTON_MANAGER: {
            HomeInterceptionStore store = new HomeInterceptionStore();
            // The launcher's own switches (ping_auto_start, wallpaper_nearby_auto_start …) share this file.
            store.prefs = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE);
            store.interceptionState = StateFlowKt.MutableStateFlow(store.prefs.getBoolean("home_interception_enabled", false));
            store.interceptionFlow = FlowKt.asStateFlow(store.interceptionState);
            store.secondaryState = StateFlowKt.MutableStateFlow(null);
            store.secondaryFlow = FlowKt.asStateFlow(store.secondaryState);
            return store;
         }
         case ApplicationComponentImpl2.LAUNCH_COORDINATOR: {
            // Idle until a swap starts; see DecorLayerLookup.swapWithDelay.
            DecorLayerLookup coordinator = new DecorLayerLookup();
            MutableStateFlow state = StateFlowKt.MutableStateFlow(DateLayerInfo.INSTANCE);
            coordinator.setState(state);
            coordinator.setSecondaryState(FlowKt.asStateFlow(state));
            return coordinator;
         }
         case ApplicationComponentImpl2.SCREEN_SWAP_LISTENER:
            return new ScopedSettings((ScreenAssignmentStore) c.screenAssignmentStoreProvider.get(),
                  (DecorLayerLookup) c.launchCoordinatorProvider.get(), applicationScope());
         case ApplicationComponentImpl2.THEME_UPDATES:
            return new JarnEsdeThemeUpdates();
         case ApplicationComponentImpl2.SOURCES_SYNC_SERVICE: {
            PlaylistResolver resolver = new PlaylistResolver();
            resolver.setSettingsLoader((app.launcher.SettingsLoader) c.settingsLoaderProvider.get());
            resolver.setSafTreeUriStore((SafTreeUriStore) c.safTreeUriStoreProvider.get());
            resolver.setSourceDao(c.getFifthDao());
            resolver.setGameLibraryRepository(new GameLibraryRepository(c.getFifthDao()));
            resolver.setSystemCatalog((SystemCatalog) c.systemCatalogProvider.get());
            resolver.setLibraryScanner(new LibraryScanner(c.getSecondDao(), c.getSixthDao(), (SystemCatalog) c.systemCatalogProvider.get()));
            resolver.setScope(applicationScope());
            resolver.setMutex(MutexKt.Mutex(false));
            return resolver;
         }
         case ApplicationComponentImpl2.TILE_REMOVAL_RECOVERY: {
            PendingListStore store = new PendingListStore();
            // CanvasWidgetManager.saveItems records the removals; its store must open this same file.
            store.prefs = context.getSharedPreferences("tile_removal_prefs", Context.MODE_PRIVATE);
            store.json = Json.Default;
            PendingStoreHolder holder = new PendingStoreHolder();
            holder.store = store;
            holder.provider = c.canvasWidgetManagerProvider;
            holder.scope = applicationScope();
            return holder;
         }
         case ApplicationComponentImpl2.LAUNCHER_UI_STATE:
            return new LauncherUiState();
         case ApplicationComponentImpl2.SCREEN_FLAGS:
            return new ScreenFlags();
         case ApplicationComponentImpl2.MESSAGE_SENDER: {
            MessageSender sender = new MessageSender();
            sender.eventChannel = StateFlowKt.MutableStateFlow(null);
            return sender;
         }
         case ApplicationComponentImpl2.SYSTEM_CATALOG:
            return new SystemCatalog(context);
         case ApplicationComponentImpl2.SAF_TREE_URI_STORE:
            return new SafTreeUriStore(context);
         case ApplicationComponentImpl2.PREF_STORES:
            return new PrefStores();
         case ApplicationComponentImpl2.EXPERIENCE_GATE:
            return new ExperienceGate();
         case ApplicationComponentImpl2.MUSIC_CALLBACKS:
            // One set of callback slots for the process, which the EsdeEventDispatcher tasks read.
            return new MusicCallbacks();
         case ApplicationComponentImpl2.NOTIFICATION_MANAGER:
            // Empty until the notification listener connects and reports the status bar.
            return new NotificationManager2();
         case ApplicationComponentImpl2.NOW_PLAYING_MANAGER:
            return new PlayerController(context);
         case ApplicationComponentImpl2.BUTTON_STATE:
            return new ButtonState();
         case ApplicationComponentImpl2.HOME_TAB_MANAGER: {
            // As the other generated component builds it; the index is not checked against the page count.
            HomeTabManager manager = new HomeTabManager();
            manager.setPrefs(context.getSharedPreferences("home_tab_prefs", Context.MODE_PRIVATE));
            manager.setMutableHomeTabIndex(StateFlowKt.MutableStateFlow(manager.getPrefs().getInt("home_tab_index", 0)));
            manager.setHomeTabIndex(FlowKt.asStateFlow(manager.getMutableHomeTabIndex()));
            return manager;
         }
         case ApplicationComponentImpl2.PAGE_TYPE_STORE: {
            // As the other generated component builds it: a first start, with no page yet, writes one apps page.
            SharedPreferences pageTypes = context.getSharedPreferences("page_type_prefs", Context.MODE_PRIVATE);
            if (pageTypes.getInt("page_count", 0) == 0) pageTypes.edit().putInt("page_count", 1).putString("page_type_0", "APPS_TAB").apply();
            return app.decode.SettingsLoader.INSTANCE.loadPageTypes(context);
         }
         case ApplicationComponentImpl2.APP_MANAGERS: {
            // The recent apps cache starts empty, so its first read finds nothing valid.
            TimedListCache recentApps = new TimedListCache();
            recentApps.items = java.util.Collections.emptyList();
            return new AppManagers(app.decode.SettingsLoader.INSTANCE.loadAppVisibility(context),
                  app.decode.SettingsLoader.INSTANCE.loadAppPositions(context), new FolderRepository(), recentApps);
         }
         case ApplicationComponentImpl2.CONFIG_STORE:
            return new ConfigStore(context, (PrefStores) c.prefStoresProvider.get(), (AppManagers) c.appManagersProvider.get(),
                  (PageTypeStore) c.pageTypeStoreProvider.get(), (HomeTabManager) c.homeTabManagerProvider.get());
         case ApplicationComponentImpl2.PAGE_MANAGERS: {
            // The page count as the page count loader builds it: page_count_prefs, six pages until set.
            PageCountManager pageCount = new PageCountManager();
            pageCount.prefs = context.getSharedPreferences("page_count_prefs", Context.MODE_PRIVATE);
            pageCount.pageCount = StateFlowKt.MutableStateFlow(pageCount.prefs.getInt("page_count", 6));
            PageTypeStore pageTypes = (PageTypeStore) c.pageTypeStoreProvider.get();
            HomeTabManager homeTab = (HomeTabManager) c.homeTabManagerProvider.get();
            WidgetPageAppManager widgetPageApps = new WidgetPageAppManager(context);
            app.layout2.LayoutRepository canvasLayouts = app.decode.SettingsLoader.INSTANCE.loadCanvasLayout(context);
            // The page order coordinator moves each page's state with its page, in the groups' own managers.
            AppManagers apps = (AppManagers) c.appManagersProvider.get();
            FeatureManagers features = (FeatureManagers) c.featureManagersProvider.get();
            HomeScreenEditor editor = new HomeScreenEditor(pageTypes, pageCount, homeTab, apps.getAppVisibilityManager(),
                  apps.getAppPositionManager(), new BackgroundStorageHost(context), features.getPinnedRomManager(), canvasLayouts,
                  widgetPageApps, new WidgetConfigStore(context), features.getDockManager(), features.getAppDrawerFabManager(),
                  features.getFloatyModeManager(), (NotificationManager2) c.notificationManagerProvider.get());
            return new PageManagers(pageCount, pageTypes, homeTab, widgetPageApps, canvasLayouts, editor);
         }
         case ApplicationComponentImpl2.FEATURE_MANAGERS:
            // Each manager as the loaders and the other generated component build it; the ES-DE event
            // dispatcher gets its setup preferences, callback slots and main-thread handler.
            EsdeEventDispatcher esdeEvents = new EsdeEventDispatcher();
            esdeEvents.events = (SetupPreferences) c.setupPreferencesProvider.get();
            esdeEvents.watcher = (MusicCallbacks) c.musicCallbacksProvider.get();
            esdeEvents.mainHandler = new Handler(Looper.getMainLooper());
            return new FeatureManagers(app.decode.SettingsLoader.INSTANCE.loadDock(context), inputSettings(context),
                  new AppDrawerFabSettings(context.getSharedPreferences("app_drawer_fab_prefs", Context.MODE_PRIVATE)),
                  (app.launcher.SettingsLoader) c.settingsLoaderProvider.get(), esdeEvents, PresentationHolder.INSTANCE,
                  konfettiConfig(context), app.decode.SettingsLoader.INSTANCE.loadFloatyMode(context), new LandatroManager(context),
                  jingleController(context), esdeImageLoader(context), pinnedRoms(context),
                  (RecentlyPlayedStore) c.recentlyPlayedStoreProvider.get(), (HomeInterceptionStore) c.homeButtonManagerProvider.get(),
                  focusLockPrefs(context));
         case ApplicationComponentImpl2.SYSTEM_MANAGERS: {
            SystemManagers managers = new SystemManagers((NotificationManager2) c.notificationManagerProvider.get(), shellServiceManager(),
                  new StatusStore(), onboarding(context), new VersionTracker(), new PingBroadcastManager());
            managers.setBatteryMonitor(new BatteryMonitor(context));
            return managers;
         }
         case ApplicationComponentImpl2.JARN_UTILITIES:
            // The page types and floaty mode are the component's own, shared with the page and feature groups.
            return new app.actions.DeviceStats(context, (PageTypeStore) c.pageTypeStoreProvider.get(),
                  ((FeatureManagers) c.featureManagersProvider.get()).getFloatyModeManager(),
                  (AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
         case ApplicationComponentImpl2.JARN_BACKUP:
            // Backups run under the config store, which reads and writes the appearance, hidden apps and pages.
            return new app.actions.SafeCall(context, (ConfigStore) c.configStoreProvider.get());
         case ApplicationComponentImpl2.JARN_UPDATES: {
            // Its preferences are update_prefs, where UpdatePrefs keeps the skipped and downloaded versions.
            app.launcher4.UpdatePrefs prefs = new app.launcher4.UpdatePrefs();
            prefs.prefs = context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE);
            prefs.notificationsState = SnapshotStateKt.mutableStateOf$default(prefs.prefs.getBoolean("rc_notifications_enabled", true), null, 2, null);
            return new app.actions.UpdateChecker(context, prefs);
         }
         case ApplicationComponentImpl2.LEGACY_MIGRATOR: {
            // The ES-DE import over the library's DAOs; the ROMs folder is looked for beside the media folder the settings name.
            app.decode.MediaDirectoryResolver media = c.createCombinedFactory();
            SystemCatalog catalog = (SystemCatalog) c.systemCatalogProvider.get();
            return new app.esde.LegacyMigrator(context, (SafTreeUriStore) c.safTreeUriStoreProvider.get(),
                  new GameLibraryRepository(c.getFifthDao()), c.getFifthDao(), c.getSixthDao(), catalog,
                  new app.esde.GamelistImporter(c.getSecondDao(), catalog), c.getSecondDao(),
                  new app.esde2.RomFolderLocator(media::getMediaDirectory, null, null, null, null, null, 62, null));
         }
         case ApplicationComponentImpl2.CANVAS_WIDGET_MANAGER: {
            // The canvas tiles' clean-up over the page group's canvas layouts, the shared page types, the canvas
            // folders, the feature group's pinned ROMs, the widget configs and the tile-removal recovery's store.
            CanvasWidgetManager manager = new CanvasWidgetManager();
            manager.setContext(context);
            manager.setStore(((PageManagers) c.pageManagersProvider.get()).getCanvasLayoutManager());
            manager.setConfig((PageTypeStore) c.pageTypeStoreProvider.get());
            manager.setFolders(new BackgroundStorageHost(context));
            manager.setWidgets(((FeatureManagers) c.featureManagersProvider.get()).getPinnedRomManager());
            manager.setDispatcher(new WidgetConfigStore(context));
            manager.setWidgetUpdater(c.nowPlayingManagerProvider);
            manager.setLoader(((PendingStoreHolder) c.tileRemovalRecoveryProvider.get()).store);
            manager.setImageCache(MutexKt.Mutex(false));
            manager.setAppWidgetManager(LazyKt.lazy(() -> AppWidgetManager.getInstance(context)));
            return manager;
         }
         case ApplicationComponentImpl2.MEDIA_FOLDER_SCANNER:
            // Made once: its running flag lets only the first scan start. The artwork repository asks the
            // ScreenScraper and SteamGridDB clients and keeps its hashes in scraper_hash_cache.
            return new MediaFolderScanner((ButtonState) c.buttonStateProvider.get(), new RefreshAction(),
                  new GameLibraryRepository(c.getFifthDao()), (app.launcher.SettingsLoader) c.settingsLoaderProvider.get(),
                  (SetupPreferences) c.setupPreferencesProvider.get(),
                  new ArtworkRepository(context, new Scraper(), new ScraperSource(), new ScraperHashCache(context)),
                  new FavoritesBackup(context, c.getSecondDao()), applicationScope());
         case ApplicationComponentImpl2.SCRAPE_WORKER:
            // The scrape worker's factory: each run over the library repository's scraper, games, art and settings source.
            return (androidx.hilt.work.WorkerAssistedFactory) (workerContext, parameters) -> {
               app.library.GameRepository library = app.library.GameRepository.getLibraryData(workerContext);
               app.library3.MediaScraper scraper = library.getAppContext().secondary;
               return new jr.brian.frontend.scrape.ScrapeWorker(workerContext, parameters, scraper, library.getDatabase(),
                     new app.library.GameArtFetcher(library.getDatabase(), library.getApiClient(), scraper, library.getSettingsProvider()));
            };
         case ApplicationComponentImpl2.LIBRARY_SETUP: {
            // Its own source repository scans the folders it queues; the ES-DE importers read ES-DE's folders as the
            // gamelist import finds them.
            SystemCatalog catalog = (SystemCatalog) c.systemCatalogProvider.get();
            app.decode.MediaDirectoryResolver media = c.createCombinedFactory();
            app.esde2.RomFolderLocator esde = new app.esde2.RomFolderLocator(media::getMediaDirectory, null, null, null, null, null, 62, null);
            GameLibraryRepository sources = new GameLibraryRepository(c.getFifthDao(),
                  new LibraryScanner(c.getSecondDao(), c.getSixthDao(), catalog), applicationScope());
            app.esde.AltEmulatorImporter altEmulators = new app.esde.AltEmulatorImporter(app.library5.NullRepository.idle, c.getSixthDao(),
                  c.getSecondDao(), new app.esde.EmulatorRepository(context), new app.esde.ScanFileReader(esde, c.getFifthDao(), c.getSecondDao(), catalog));
            app.esde.EsdeCollectionImporter collections = new app.esde.EsdeCollectionImporter(esde, c.getFifthDao(), c.getSecondDao(), catalog,
                  new app.backup.CollectionStore(c.getFirstDao(), new app.backup.AppContextHolder(context)));
            return new app.esde2.LibrarySetup(context, c.getFifthDao(), c.getSecondDao(), sources, catalog, c.createFactory(),
                  (app.esde.LegacyMigrator) c.legacyMigratorProvider.get(), esde, new app.esde2.EsdeImportStore(context), altEmulators, collections,
                  new app.launcher4.PageDependencies((app.launcher.SettingsLoader) c.settingsLoaderProvider.get(), (SafTreeUriStore) c.safTreeUriStoreProvider.get()),
                  applicationScope());
         }
         case ApplicationComponentImpl2.APP_DATABASE:
            // A fresh install creates schema 6; the migration constants carry no steps (IntTriple).
            return androidx.room.Room.databaseBuilder(context, jr.brian.home.data.database.AppDatabase.class, "brirevan_database").build();
         default:
            throw new AssertionError(id);
      }
   }

   /**
    * The view models of ViewModelComponentImpl's map, by id in its order, each with what its constructor
    * takes from the singleton bindings.
    */
   private Object viewModel(ApplicationComponentImpl2 c, Context context) {
      switch (id) {
         case 0: {
            // One per canvas page (hiltViewModel keys it by page); its page is set by the tab, none until then.
            app.canvas3.CanvasViewModel viewModel = new app.canvas3.CanvasViewModel();
            viewModel.setRepository(((PageManagers) c.pageManagersProvider.get()).getCanvasLayoutManager());
            viewModel.setCanvasStore(new BackgroundStorageHost(context));
            viewModel.setItemEditor(((FeatureManagers) c.featureManagersProvider.get()).getPinnedRomManager());
            viewModel.setCurrentPageIdFlow(StateFlowKt.MutableStateFlow(-1));
            viewModel.setPagesFlow(viewModel.getRepository().pages);
            viewModel.bindPageFlows();
            return viewModel;
         }
         case 1: {
            // The scraper's view model (the ROM details' refresh): its scrapes run on the artwork repository that the
            // media folder scanner holds, with the ES-DE settings' scraper choices, over the ROM search's games.
            app.pritenex.EditorViewModel viewModel = new app.pritenex.EditorViewModel();
            viewModel.repository = (app.launcher.SettingsLoader) c.settingsLoaderProvider.get();
            viewModel.preferences = (ButtonState) c.buttonStateProvider.get();
            viewModel.syncManager = ((MediaFolderScanner) c.widgetRepositoryProvider.get()).mediaProvider;
            viewModel.cache = viewModel.syncManager.getScreenScraper();
            viewModel.scope = viewModel.syncManager.getSteamGridDb();
            viewModel.uiState = StateFlowKt.MutableStateFlow(null);
            viewModel.itemsState = StateFlowKt.MutableStateFlow(null);
            return viewModel;
         }
         case 4: {
            app.coroutines.SettingsViewModel viewModel = new app.coroutines.SettingsViewModel();
            viewModel.playerController = (PlayerController) c.nowPlayingManagerProvider.get();
            viewModel.primaryState = viewModel.playerController.getTitleState();
            viewModel.secondaryState = viewModel.playerController.getProgressState();
            viewModel.tertiaryState = viewModel.playerController.getPositionState();
            viewModel.quaternaryState = viewModel.playerController.getDurationState();
            return viewModel;
         }
         case 5:
            return new app.coroutines.ToggleViewModel();
         case 6:
            return new app.home.AppsSortOrder();
         case 7: {
            // The nearby wallpapers as saveNearbyWallpapers stores them: key:::first:::second, joined by |||.
            app.coroutines.WallpaperPrefsViewModel viewModel = new app.coroutines.WallpaperPrefsViewModel();
            viewModel.context = context;
            LinkedHashMap wallpapers = new LinkedHashMap();
            String stored = context.getSharedPreferences("gaming_launcher_prefs", Context.MODE_PRIVATE).getString("nearby_wallpapers", "");
            for (String entry : stored.isEmpty() ? new String[0] : stored.split("\\|\\|\\|")) {
               String[] parts = entry.split(":::", 3);
               if (parts.length == 3) wallpapers.put(parts[0], new kotlin.Pair(parts[1], parts[2]));
            }
            viewModel.mutableNearbyWallpapers = StateFlowKt.MutableStateFlow(wallpapers);
            viewModel.nearbyWallpapers = FlowKt.asStateFlow(viewModel.mutableNearbyWallpapers);
            return viewModel;
         }
         case 8:
            return new app.home.HomeViewModel(((FeatureManagers) c.featureManagersProvider.get()).getLandatroManager());
         case 9: {
            // The front end's view model re-exposes the shared ROM search state (the one thing it takes): its games are
            // the ROMs the scan of the mapped ROM folders found, loading while it scans; its status the ES-DE gamelist
            // import's progress (null when none runs).
            app.pritenex.MainViewModel viewModel = new app.pritenex.MainViewModel();
            viewModel.state = (ButtonState) c.buttonStateProvider.get();
            viewModel.searchFlow = viewModel.state.searchQuery;
            viewModel.selectionFlow = viewModel.state.selection;
            viewModel.gamesFlow = viewModel.state.results;
            viewModel.loadingFlow = viewModel.state.progressVisible;
            viewModel.statusFlow = ((app.esde.LegacyMigrator) c.legacyMigratorProvider.get()).getImportProgress();
            return viewModel;
         }
         case 10: {
            // The apps loader marks the drawer state loading, then sets the installed apps, which the view model's scope
            // hands on to the drawer state, loaded. Custom app names live in custom_app_names.
            app.coroutines.WallpaperViewModel viewModel = new app.coroutines.WallpaperViewModel();
            viewModel.iconPackLoader = new app.launcher4.IconPackLoader2(context);
            viewModel.nameStore = new app.launcher4.NameStore();
            viewModel.nameStore.prefs = context.getSharedPreferences("custom_app_names", Context.MODE_PRIVATE);
            viewModel.nameStore.namesFlow = StateFlowKt.MutableStateFlow(viewModel.nameStore.getNames());
            viewModel.nameStore.namesStore = FlowKt.asStateFlow(viewModel.nameStore.namesFlow);
            // The store republishes its names after every change, the rename dialog's too, which writes them to the
            // preferences itself; the view model holds the listener (the preferences hold it weakly) while it lives.
            SharedPreferences.OnSharedPreferenceChangeListener republish =
                  (prefs, key) -> viewModel.nameStore.namesFlow.setValue(viewModel.nameStore.getNames());
            viewModel.nameStore.prefs.registerOnSharedPreferenceChangeListener(republish);
            viewModel.addCloseable(() -> viewModel.nameStore.prefs.unregisterOnSharedPreferenceChangeListener(republish));
            java.util.List none = java.util.Collections.emptyList();
            viewModel.mutableUiState = StateFlowKt.MutableStateFlow(new app.result.AppDrawerUIState(none, none, false));
            viewModel.uiState = FlowKt.asStateFlow(viewModel.mutableUiState);
            viewModel.mutableStatus = StateFlowKt.MutableStateFlow(none);
            FlowKt.launchIn(FlowKt.onEach(viewModel.mutableStatus, (apps, continuation) -> {
               viewModel.mutableUiState.setValue(new app.result.AppDrawerUIState((java.util.List) apps, (java.util.List) apps, false));
               return kotlin.Unit.INSTANCE;
            }), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
            return viewModel;
         }
         case 13:
            return new app.home.WidgetViewModel(context);
         case 14:
            return new app.pritenex.ComposableSpecHolder(((FeatureManagers) c.featureManagersProvider.get()).getBgMusicManager());
         case 15: {
            // The home's RSS tab: feeds fetched, parsed and stored through the database's RSS DAO, played by the RSS player.
            app.data.schema.InsertAdapters feeds = ((jr.brian.home.data.database.AppDatabase) c.appDatabaseProvider.get()).getRssItemDao();
            return new app.ui.WidgetViewModel(context, new app.launcher4.FeedRefresher(feeds), feeds, (PlayerController) c.nowPlayingManagerProvider.get());
         }
         case 16:
            // The add-jingle form: a jingle written into a local pack.
            return new app.home.AddJingleViewModel(context);
         default:
            // The others (AppSearch, Cleaner and app.coroutines.Widget view models, the PriteNex
            // search view model) are in src/pending/java with their callers, not yet compiled.
            throw new AssertionError("view model " + id + " waits");
      }
   }

   /** The control pad's six items, camera sensitivity and joystick mode from control_pad_prefs. */
   private static InputSettingsStore inputSettings(Context context) {
      InputSettingsStore store = new InputSettingsStore();
      store.prefs = context.getSharedPreferences("control_pad_prefs", Context.MODE_PRIVATE);
      // A missing label is the item's 1-based position; a missing or unknown button is none.
      ArrayList items = new ArrayList();
      for (int i = 0; i < 6; i++) {
         String label = store.prefs.getString("item_label_" + i, String.valueOf(i + 1));
         String buttonName = store.prefs.getString("item_button_" + i, null);
         ButtonType button = null;
         try {
            button = buttonName != null ? ButtonType.valueOf(buttonName) : null;
         } catch (IllegalArgumentException e) {
         }
         items.add(new TalviVoItem(label != null ? label : String.valueOf(i + 1), button));
      }
      store.itemButtons = StateFlowKt.MutableStateFlow(items);
      store.itemButtonsFlow = FlowKt.asStateFlow(store.itemButtons);
      store.cameraSensitivity = StateFlowKt.MutableStateFlow(store.prefs.getFloat("camera_sensitivity", 0.05f));
      store.cameraSensitivityFlow = FlowKt.asStateFlow(store.cameraSensitivity);
      // An unknown stored mode falls back to RIGHT_ONLY and is not rewritten.
      ChangeEvent mode = ChangeEvent.RIGHT_ONLY;
      try {
         mode = ChangeEvent.valueOf(store.prefs.getString("joystick_mode", "RIGHT_ONLY"));
      } catch (IllegalArgumentException | NullPointerException e) {
      }
      store.joystickMode = StateFlowKt.MutableStateFlow(mode);
      store.joystickModeFlow = FlowKt.asStateFlow(store.joystickMode);
      return store;
   }

   /** The game konfetti config stored as JSON under game_konfetti_config; missing or unreadable gives the defaults. */
   private static ConfettiConfigStore konfettiConfig(Context context) {
      ConfettiConfigStore store = new ConfettiConfigStore();
      store.prefs = context.getSharedPreferences("game_konfetti_prefs", Context.MODE_PRIVATE);
      store.json = app.decode.SettingsLoader.INSTANCE.createDefaultJson();
      String stored = store.prefs.getString("game_konfetti_config", null);
      GameKonfettiConfig config = new GameKonfettiConfig();
      try {
         if (stored != null) config = store.json.decodeFromString(GameKonfettiConfig.Companion.serializer(), stored);
      } catch (Exception e) {
      }
      store.configState = SnapshotStateKt.mutableStateOf$default(config, null, 2, null);
      return store;
   }

   /** The background music from bg_music_prefs; it gives way to other apps' audio through its focus request. */
   private static JingleController jingleController(Context context) {
      JingleController controller = new JingleController();
      SharedPreferences prefs = context.getSharedPreferences("bg_music_prefs", Context.MODE_PRIVATE);
      controller.setContext(context);
      controller.setPrefs(prefs);
      controller.setVolume(PrimitiveSnapshotStateKt.mutableFloatStateOf(prefs.getFloat("bg_music_volume", 0.5f)));
      controller.setFolderUri(SnapshotStateKt.mutableStateOf$default(prefs.getString("bg_music_folder_uri", null), null, 2, null));
      controller.setFileUri(SnapshotStateKt.mutableStateOf$default(prefs.getString("bg_music_file_uri", null), null, 2, null));
      // An unknown stored kind plays the single file.
      UiMessage kind = UiMessage.SINGLE_FILE;
      try {
         kind = UiMessage.valueOf(prefs.getString("bg_music_mode", "SINGLE_FILE"));
      } catch (IllegalArgumentException | NullPointerException e) {
      }
      controller.setPathKind(SnapshotStateKt.mutableStateOf$default(kind, null, 2, null));
      controller.setAudioManager((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
      // The focus listener, its branch for the controller: a brief loss ducks, a loss pauses, a gain unducks
      // and resumes what the loss paused unless muted.
      AudioFocusListener focusListener = new AudioFocusListener(1);
      focusListener.target = controller;
      controller.setFocusRequest(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            .setOnAudioFocusChangeListener(focusListener).build());
      return controller;
   }

   /** The ES-DE image loader: memory cache at 30% of the app's memory, disk cache of 100 MiB in esde_image_cache, as StartupAction kinds 4 and 5 build them. */
   private static ImageLoader esdeImageLoader(Context context) {
      return new ImageLoader.Builder(context)
            .memoryCache(new MemoryCache.Builder(context).maxSizePercent(0.3d).build())
            .diskCache(new DiskCache.Builder().directory(FilesKt.resolve(context.getCacheDir(), "esde_image_cache")).maxSizeBytes(104857600L).build())
            .build();
   }

   /** The ROMs pinned to each page's tab, one JSON list per pinned_roms_prefs key; a key that does not decode loses only its own list. */
   private static WidgetStore pinnedRoms(Context context) {
      WidgetStore store = new WidgetStore();
      store.setJson(app.decode.SettingsLoader.INSTANCE.createDefaultJson());
      store.setPrefs(context.getSharedPreferences("pinned_roms_prefs", Context.MODE_PRIVATE));
      LinkedHashMap pinned = new LinkedHashMap();
      for (String key : store.getPrefs().getAll().keySet()) {
         String tab;
         Integer page;
         if (key.startsWith("pinned_roms_page_")) {
            // A key with only a page number belongs to the apps tab.
            tab = "apps";
            page = StringsKt.toIntOrNull(key.substring("pinned_roms_page_".length()));
         } else {
            MatchResult match = WidgetStore.Companion.getKEY_PATTERN().matchEntire(key);
            if (match == null) continue;
            tab = match.getGroupValues().get(1);
            page = StringsKt.toIntOrNull(match.getGroupValues().get(2));
         }
         String value = store.getPrefs().getString(key, null);
         if (page == null || value == null) continue;
         try {
            pinned.put(WidgetStore.Companion.storageKey(page, tab), store.getJson().decodeFromString(BuiltinSerializersKt.ListSerializer(PinnedRomInfo.Companion.serializer()), value));
         } catch (Exception e) {
         }
      }
      store.setPinnedRoms(StateFlowKt.MutableStateFlow(pinned));
      return store;
   }

   /** The focus lock mode stored under focus_lock_mode; missing or unknown is Off. */
   private static FocusLockPrefs focusLockPrefs(Context context) {
      FocusLockPrefs prefs = new FocusLockPrefs();
      prefs.prefs = context.getSharedPreferences("focus_lock_prefs", Context.MODE_PRIVATE);
      FocusLockMode mode = FocusLockMode.Off;
      try {
         mode = FocusLockMode.valueOf(prefs.prefs.getString("focus_lock_mode", "Off"));
      } catch (IllegalArgumentException | NullPointerException e) {
      }
      prefs.focusLockMode = StateFlowKt.MutableStateFlow(mode);
      prefs.focusLockFlow = FlowKt.asStateFlow(prefs.focusLockMode);
      return prefs;
   }

   /** The Shizuku shell manager: unavailable until Shizuku reports its binder, with its listeners and service connection pointing back at it. */
   private static ShellServiceManager shellServiceManager() {
      ShellServiceManager manager = new ShellServiceManager();
      manager.rootFlow = StateFlowKt.MutableStateFlow(false);
      manager.rootValue = FlowKt.asStateFlow(manager.rootFlow);
      manager.shellFlow = StateFlowKt.MutableStateFlow(false);
      manager.shellValue = FlowKt.asStateFlow(manager.shellFlow);
      manager.refreshCallback = new RefreshCallback();
      manager.refreshCallback.panel = manager;
      manager.resetCallback = new ResetCallback();
      manager.resetCallback.panel = manager;
      manager.switchCallback = new SwitchCallback();
      manager.switchCallback.panel = manager;
      manager.serviceConnection = new ShellServiceConnection();
      manager.serviceConnection.owner = manager;
      return manager;
   }

   /** The onboarding wizard shows until onboarding_completed is stored in onboarding_prefs. */
   private static OnboardingManager onboarding(Context context) {
      OnboardingManager manager = new OnboardingManager();
      manager.prefs = context.getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE);
      manager.showWizardState = StateFlowKt.MutableStateFlow(!manager.prefs.getBoolean("onboarding_completed", false));
      manager.showWizard = FlowKt.asStateFlow(manager.showWizardState);
      return manager;
   }

   /** A scope for work that lives as long as the process: one failed child does not cancel the others. */
   private static kotlinx.coroutines.CoroutineScope applicationScope() {
      return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
   }
}

package brian.home;

import android.content.Context;
import app.canvas2.PendingListStore;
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
import app.launcher4.PageOrderCoordinator;
import app.launcher4.PageTypeStore;
import app.launcher4.WidgetPageAppManager;
import app.launcher4.TimedListCache;
import config.ConfigStore;
import app.launcher4.HomeInterceptionStore;
import app.launcher4.NotificationManager2;
import app.launcher4.PlayerController;
import app.launcher4.PlaylistResolver;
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
      if (level != 0) {
         // The view model map keys the classes by names the first commit does not resolve.
         throw new AssertionError("view model " + id);
      }
      ApplicationComponentImpl2 c = component;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(c.applicationContextModule);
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
            // As the first commit's other component builds it; the index is not checked against the page count.
            HomeTabManager manager = new HomeTabManager();
            manager.setPrefs(context.getSharedPreferences("home_tab_prefs", Context.MODE_PRIVATE));
            manager.setMutableHomeTabIndex(StateFlowKt.MutableStateFlow(manager.getPrefs().getInt("home_tab_index", 0)));
            manager.setHomeTabIndex(FlowKt.asStateFlow(manager.getMutableHomeTabIndex()));
            return manager;
         }
         case ApplicationComponentImpl2.PAGE_TYPE_STORE:
            return app.decode.SettingsLoader.INSTANCE.loadPageTypes(context);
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
            // The page count as the first commit's page count loader builds it: page_count_prefs, six pages until set.
            PageCountManager pageCount = new PageCountManager();
            pageCount.prefs = context.getSharedPreferences("page_count_prefs", Context.MODE_PRIVATE);
            pageCount.pageCount = StateFlowKt.MutableStateFlow(pageCount.prefs.getInt("page_count", 6));
            return new PageManagers(pageCount, (PageTypeStore) c.pageTypeStoreProvider.get(),
                  (HomeTabManager) c.homeTabManagerProvider.get(), new WidgetPageAppManager(),
                  app.decode.SettingsLoader.INSTANCE.loadCanvasLayout(context), new PageOrderCoordinator());
         }
         default:
            throw new AssertionError(id);
      }
   }

   /** A scope for work that lives as long as the process: one failed child does not cancel the others. */
   private static kotlinx.coroutines.CoroutineScope applicationScope() {
      return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
   }
}

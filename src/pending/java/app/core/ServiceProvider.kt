/*
 * Builds the objects of the app's dependency graph on request. Each ServiceProvider stands for one
 * binding, chosen by group and bindingId, and get() runs the matching branch to construct and wire
 * that object. Group 0 goes to create(), which makes managers, repositories, DAOs, the image
 * loader and other shared services; any other group goes to createState(), which makes the screen
 * view models. Dependencies are pulled from the AppComponent's other providers, so asking for one
 * object can first build everything it needs. Many branches also seed state from
 * SharedPreferences, register listeners or start coroutines before returning, so creating an
 * object does more than allocate it.
 */
package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import app.dao.RssDao
import app.di.AppModule
import app.di.SvgDecoderFactoryAdapter
import app.effects.KonfettiViewManager
import app.esde.EsdeBrowserState
import app.esde.EsdeFileScanner
import app.esde.EsdeLauncher
import app.esde.EsdeMediaCache
import app.esde.EsdeScanner
import app.esde.EsdeSettingsRepository
import app.core2.MusicManager
import app.esde.settings.EsdeUiState
import app.esde.settings.MediaSource
import app.esde.viewmodels.EsdeGamesViewModel
import app.esde.viewmodels.EsdeSearchViewModel
import app.esde.viewmodels.EsdeViewModel
import app.features.GameManager
import app.features.RssManager
import app.landatro.LandatroState
import app.landatro.LandatroUiState
import app.konfetti.KonfettiConfig
import app.konfetti.KonfettiPreset
import app.launcher.ActiveSessionsListener
import app.managers.ActivityLauncher
import app.managers.AppCatalog
import app.managers.AppEvents
import app.managers.AppIconSource
import app.managers.AppInitializer
import app.managers.AppListSource
import app.launcher.AudioFocusListener
import app.managers.BatteryWidgetLauncher
import app.managers.BgMusicMode
import app.managers.BgMusicRepository
import app.managers.BinderDeadListener
import app.managers.BinderReceivedListener
import app.managers.TalviVoManager
import app.managers.DerivedFlow
import app.managers.DeviceController
import app.managers.DeviceInfo
import app.managers.DisplayPreferences
import app.managers.EffectsManager
import app.managers.FloatyModeManager
import app.managers.FolderItemsState
import app.managers.GameKonfettiManager
import app.launcher4.HomeTabManager
import app.managers.InputManager
import app.managers.LandatroLoadTask
import app.managers.LandatroMainTask
import app.launcher.LandatroManager
import app.managers.JoystickMode
import app.managers.LauncherManagers
import app.managers.LayoutManager
import app.managers.MappedEntityFlow
import app.managers.MappedPreferencesFlow
import app.managers.NotificationBadgeManager
import app.launcher.OnboardingManager
import app.managers.PageRepository
import app.managers.PageTypeManager
import app.managers.PagesController
import app.managers.PermissionResultListener
import app.managers.PingMessageRouter
import app.launcher4.WidgetStore as PinnedRomsRepository
import app.managers.PlaybackListener
import app.managers.PreferencesRepository
import app.launcher.PrefsChangeListener
import app.managers.QuickSettingsRepository
import app.managers.RecentItemsStore
import app.managers.RouteNegotiator
import app.managers.RssPlaybackManager
import app.managers.RssRepository
import app.managers.SelectionManager
import app.managers.SharedThemesRepository
import app.launcher.ShizukuManager
import app.managers.SystemManager
import app.launcher.UiManagers
import app.managers.UserServiceConnection
import app.managers.WhatsNewManager
import app.managers.WidgetSettingsRepository
import app.managers.batteryWidgetDataStore
import app.managers.quickSettingsDataStore
import app.managers.widgetSettingsDataStore
import app.model.TalviVoItem
import app.model.ControllerButton
import app.jingle.model.HomeTab as PageType
import app.model.WallpaperEntry
import app.remote.RemoteConfigService
import app.pinned.PinnedRomInfo as PinnedRom
import app.sharing.ThemesChangeHandler
import app.shizuku.UserService
import app.theme.Theme
import app.result.AppDrawerUIState as AppDrawerUiState
import app.ui.state.QuickSettingsUiState
import app.delete.result.RssUiState
import app.ui.state.WidgetSettingsUiState
import app.viewmodels.AppDrawerViewModel
import app.viewmodels.DialogViewModel
import app.viewmodels.JingleEditorState
import app.viewmodels.JingleEditorViewModel
import app.viewmodels.LandatroViewModel
import app.viewmodels.QuickSettingsViewModel
import app.viewmodels.RssFilterTask
import app.viewmodels.RssPlayerViewModel
import app.viewmodels.RssViewModel
import app.viewmodels.ThemeSharingViewModel
import app.viewmodels.WidgetSettingsViewModel
import app.ui.compose2.i5_2
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import java.io.File
import javax.inject.Provider
import jr.brian.home.data.database.AppDatabase
import jr.brian.home.service.AppNotificationListenerService
import jr.brian.home.service.RssPlaybackService
import jr.brian.ping.PingService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.ListSerializer
import rikka.shizuku.Shizuku
import app.nearby.internal.l5

/**
 * One Provider class serves every binding, keyed by two integers instead of one class per binding.
 * It keeps no instance of its own: each get() runs its branch again and builds a new object. The
 * exceptions are branches that return another provider's result or a Kotlin object. component
 * supplies the application context module and the providers each branch reads.
 */
class ServiceProvider<T>(
    val component: AppComponent,
    val bindingId: Int,
    val group: Int,
) : Provider<T> {
    /**
     * Any group other than 0 takes the view-model path, so group 1 and group 7 behave the same.
     * The cast to T is unchecked because T is erased. A bindingId wired to the wrong T therefore
     * fails with ClassCastException where the caller uses the value, not here.
     */
    override fun get(): T = when (group) {
        0 -> create()
        else -> createState()
    } as T

    /**
     * Makes one view model per bindingId from 0 to 11. Each branch calls a no-argument constructor
     * and then sets the view model's fields one by one. Coroutines launched in viewModelScope
     * start during this construction, before the caller receives the object. An unknown id throws
     * AssertionError carrying that id.
     */
    private fun createState(): Any = when (bindingId) {
        0 -> {
            // Every branch that needs a Context takes it from the Hilt application context module,
            // so these view models hold the application context rather than an Activity.
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val settingsRepository = component.esdeSettingsRepositoryProvider.get() as EsdeSettingsRepository
            val fileScanner = component.esdeFileScannerProvider.get() as EsdeFileScanner
            val esdeLauncher = component.esdeLauncherProvider.get() as EsdeLauncher
            val batteryWidgetLauncher = component.batteryWidgetLauncherProvider.get() as BatteryWidgetLauncher
            val bgMusicRepository = component.bgMusicRepositoryProvider.get() as BgMusicRepository
            val esdeViewModel = EsdeViewModel()
            esdeViewModel.context = context
            esdeViewModel.settingsRepository = settingsRepository
            esdeViewModel.fileScanner = fileScanner
            esdeViewModel.esdeLauncher = esdeLauncher
            esdeViewModel.batteryWidgetLauncher = batteryWidgetLauncher
            // mediaCache starts as an empty LinkedHashMap, which keeps entries in insertion order.
            esdeViewModel.mediaCache = LinkedHashMap()
            val settingsFlow = settingsRepository.settings
            // The settings are read once, synchronously, through value. The initial UI state is
            // therefore a snapshot of the settings at creation time, and later changes arrive only
            // through the collector launched at the end of this branch.
            val settings = settingsFlow.value
            val systemFolder = settings.systemFolder
            // An explicit override always wins. Without one, there is no path when the media
            // source is None or no system folder is set. In every other case defaultMediaPath
            // derives the path from the folder. For example, a null override with a source other
            // than None and a set systemFolder gives defaultMediaPath(systemFolder).
            var mediaPath = settings.mediaPathOverride
            if (mediaPath == null) {
                mediaPath = if (settings.mediaSource == MediaSource.None || systemFolder == null) {
                    null
                } else {
                    esdeViewModel.defaultMediaPath(systemFolder)
                }
            }
            // The resolved path ends up in at most one of two UI fields. A content URI goes to
            // contentUri and leaves filePath null; any other path goes to filePath and leaves
            // contentUri null. A null path leaves both null, because the && stops isContentUri
            // from being called on null.
            val isContentUri = mediaPath != null && esdeViewModel.isContentUri(mediaPath)
            val filePath = if (isContentUri) null else mediaPath
            val contentUri = if (isContentUri) mediaPath else null
            val resolvedIconScale = settings.resolvedIconScale()
            // systemName is null whenever no system folder is set, even if a media path override
            // exists.
            val systemName = if (systemFolder != null) esdeViewModel.systemNameOf(systemFolder) else null
            // The positional arguments must follow EsdeUiState's constructor order. The literal
            // false, null and 1.0f values fill positions that no setting supplies, and the stored
            // accentColor integer is wrapped in a Compose Color.
            val uiState = mutableStateOf(
                EsdeUiState(
                    filePath, systemName, null, false, contentUri, settings.showLabels, settings.labelSize,
                    resolvedIconScale, settings.backgroundDim, settings.gridStyle, settings.columns,
                    settings.iconScale, Color(settings.accentColor), settings.videoEnabled, settings.videoMode,
                    settings.videoVolume, settings.videoDelay, settings.marqueeHeight, settings.marqueeWidth,
                    false, settings.transition, false, 1.0f, null, false, settings.showFavoritesFirst,
                    settings.hideEmptySystems,
                )
            )
            // mutableUiState and uiState are the same Compose state object. Writes through the
            // first are seen at once by readers of the second, and composables reading it
            // recompose.
            esdeViewModel.mutableUiState = uiState
            esdeViewModel.uiState = uiState
            // All three event streams are MutableSharedFlow with no replay and no buffer. An emit
            // therefore suspends until every current subscriber has taken the value. With no
            // subscriber, emit returns at once and the value is lost.
            esdeViewModel.mutableLaunchEvents = MutableSharedFlow()
            esdeViewModel.launchEvents = esdeViewModel.mutableLaunchEvents.asSharedFlow()
            esdeViewModel.mutableToastEvents = MutableSharedFlow()
            esdeViewModel.toastEvents = esdeViewModel.mutableToastEvents.asSharedFlow()
            esdeViewModel.mutableFocusEvents = MutableSharedFlow()
            esdeViewModel.focusEvents = esdeViewModel.mutableFocusEvents.asSharedFlow()
            // MusicManager is built here rather than taken from a provider. Each EsdeViewModel
            // gets its own MusicManager, with its own two players, handler and listeners.
            val musicManager = MusicManager()
            musicManager.settingsRepository = settingsRepository
            musicManager.bgMusicRepository = bgMusicRepository
            // This is the same "landatro_prefs" file and "landatro_muted" key that LandatroManager
            // reads, so both start with the same mute state.
            val sharedPreferences = context.applicationContext.getSharedPreferences("landatro_prefs", 0)
            musicManager.prefs = sharedPreferences
            musicManager.muted = sharedPreferences.getBoolean("landatro_muted", false)
            // The listener points back at musicManager through target, and the manager keeps it in
            // prefsListener.
            val prefsListener = PrefsChangeListener(1)
            prefsListener.target = musicManager
            musicManager.prefsListener = prefsListener
            musicManager.tracks = emptyList()
            // Both players exist before either listener is attached. Callbacks arriving after
            // registration at the end of this setup therefore find them set.
            musicManager.primaryPlayer = musicManager.createPlayer()
            musicManager.secondaryPlayer = musicManager.createPlayer()
            musicManager.handler = Handler(Looper.getMainLooper())
            musicManager.enabled = true
            // The string "audio" is the value of Context.AUDIO_SERVICE, so the cast to
            // AudioManager matches what the system returns.
            musicManager.audioManager = context.getSystemService("audio") as AudioManager
            // The focus listener is stored on the manager, but this setup does not request audio
            // focus.
            val focusListener = AudioFocusListener(1)
            focusListener.target = musicManager
            musicManager.focusListener = focusListener
            Log.d("MusicManager", "MusicManager initialized")
            Log.d("MusicManager", "Base music path: " + musicManager.baseMusicPath())
            // SharedPreferences holds change listeners only weakly, so the strong reference in
            // musicManager.prefsListener is what keeps this listener alive. Registering it last
            // means every field the listener could touch has already been set.
            sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener)
            esdeViewModel.musicManager = musicManager
            // The view model gets its own main-looper Handler, separate from the MusicManager's
            // handler.
            esdeViewModel.handler = Handler(Looper.getMainLooper())
            esdeViewModel.mutableSelectedGame = mutableStateOf(null)
            esdeViewModel.selectedGame = esdeViewModel.mutableSelectedGame
            esdeViewModel.firstLoad = true
            Log.d("ESDEViewModel", "ESDE Media path configured: " + esdeViewModel.mediaPath())
            // mediaPath() is called again for the parent-folder log, and these log calls change no
            // state. parentFile is null for a path with no parent segment, and the safe call then
            // logs the text null.
            val configuredPath = esdeViewModel.mediaPath()
            val parentFile = File(configuredPath).parentFile
            Log.d(
                "ESDEViewModel",
                "Parent folder (for system_images/system_logos): " + parentFile?.absolutePath
            )
            // Reacts to every later change of the ESDE settings
            val onSettingsChanged = SettingsChangeHandler(esdeViewModel, null, 16)
            val settingsChanges = h9.o_2(2)
            settingsChanges.c = settingsFlow
            settingsChanges.d = onSettingsChanged
            // Launching in viewModelScope ties the settings collection to the view model's
            // lifetime. It is cancelled when the view model is cleared, so it cannot outlive the
            // screen that owns it.
            esdeViewModel.viewModelScope.launch(block = ViewModelLaunchBlock(settingsChanges, null, 14))
            esdeViewModel
        }
        1 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val landatroManager = component.landatroManagerProvider.get() as LandatroManager
            val landatroViewModel = LandatroViewModel()
            landatroViewModel.context = context
            landatroViewModel.landatroManager = landatroManager
            // The state flow starts from a default LandatroUiState, and uiState is its read-only
            // view.
            landatroViewModel.mutableUiState = MutableStateFlow(LandatroUiState())
            landatroViewModel.uiState = landatroViewModel.mutableUiState.asStateFlow()
            // assignments is derived from the manager's appLandatro flow through DerivedFlow,
            // which also receives this view model. It is not a copy taken at creation.
            val appLandatro = landatroManager.appLandatro
            val assignments = DerivedFlow(1)
            assignments.upstream = appLandatro
            assignments.viewModel = landatroViewModel
            // stateIn with WhileSubscribed(5000) collects upstream only while the UI observes it.
            // It keeps collecting for 5000 ms after the last observer leaves, so a quick
            // resubscribe, such as across a configuration change, reuses the running collection.
            // Until the first upstream value arrives, readers see emptyList().
            landatroViewModel.assignments = assignments.stateIn(
                landatroViewModel.viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                emptyList(),
            )
            landatroViewModel
        }
        2 -> {
            val landatroManager = component.landatroManagerProvider.get() as LandatroManager
            val jingleEditorViewModel = JingleEditorViewModel()
            jingleEditorViewModel.landatroManager = landatroManager
            // currentSelection() is read once here. mutableSelection is this view model's own
            // flow, and this wiring does not make it follow the manager afterwards.
            jingleEditorViewModel.mutableSelection = MutableStateFlow(landatroManager.currentSelection())
            jingleEditorViewModel.selection = jingleEditorViewModel.mutableSelection.asStateFlow()
            jingleEditorViewModel.mutablePreview = MutableStateFlow(null)
            jingleEditorViewModel.preview = jingleEditorViewModel.mutablePreview.asStateFlow()
            jingleEditorViewModel.mutableProgress = MutableStateFlow(-1.0f)
            jingleEditorViewModel.progress = jingleEditorViewModel.mutableProgress.asStateFlow()
            jingleEditorViewModel.mutablePlaying = MutableStateFlow(false)
            jingleEditorViewModel.playing = jingleEditorViewModel.mutablePlaying.asStateFlow()
            jingleEditorViewModel.mutableEditorState = MutableStateFlow(JingleEditorState())
            jingleEditorViewModel.editorState = jingleEditorViewModel.mutableEditorState.asStateFlow()
            // These six are the manager's own asStateFlow views, assigned by reference rather than
            // copied. The editor reads exactly the values LandatroManager holds, and since the
            // views are read-only, any change to them has to go through the manager.
            jingleEditorViewModel.appLandatro = landatroManager.appLandatro
            jingleEditorViewModel.fileLandatro = landatroManager.fileLandatro
            jingleEditorViewModel.muted = landatroManager.muted
            jingleEditorViewModel.volume = landatroManager.volume
            jingleEditorViewModel.regexPriority = landatroManager.regexPriority
            jingleEditorViewModel.normalize = landatroManager.normalize
            jingleEditorViewModel
        }
        3 -> {
            val routeNegotiator = component.routeNegotiatorProvider.get() as RouteNegotiator
            val effectsManager = component.effectsManagerProvider.get() as EffectsManager
            val appDrawerViewModel = AppDrawerViewModel()
            appDrawerViewModel.routeNegotiator = routeNegotiator
            appDrawerViewModel.effectsManager = effectsManager
            // The first drawer state is two empty lists and false. recentApps is a plain
            // MutableStateFlow exposed without a read-only view, unlike uiState.
            appDrawerViewModel.mutableUiState = MutableStateFlow(AppDrawerUiState(emptyList(), emptyList(), false))
            appDrawerViewModel.uiState = appDrawerViewModel.mutableUiState.asStateFlow()
            appDrawerViewModel.recentApps = MutableStateFlow(emptyList())
            // The launched block receives the whole view model, so it starts after every field
            // above has been set.
            appDrawerViewModel.viewModelScope.launch(block = ViewModelLaunchBlock(appDrawerViewModel, null, 8))
            appDrawerViewModel
        }
        4 -> {
            val rssPlaybackManager = component.rssPlaybackManagerProvider.get() as RssPlaybackManager
            val rssPlayerViewModel = RssPlayerViewModel()
            // All four flows are the playback manager's own. Whenever RssPlayerViewModel and
            // RssViewModel receive the same RssPlaybackManager, they show the same now-playing
            // item, speed, position and duration.
            rssPlayerViewModel.playbackManager = rssPlaybackManager
            rssPlayerViewModel.nowPlaying = rssPlaybackManager.nowPlaying
            rssPlayerViewModel.playbackSpeed = rssPlaybackManager.playbackSpeed
            rssPlayerViewModel.position = rssPlaybackManager.position
            rssPlayerViewModel.duration = rssPlaybackManager.duration
            rssPlayerViewModel
        }
        // DialogViewModel takes nothing from the graph and needs no setup.
        5 -> DialogViewModel()
        6 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val widgetSettingsRepository = component.widgetSettingsRepositoryProvider.get() as WidgetSettingsRepository
            val preferencesRepository = component.preferencesRepositoryProvider.get() as PreferencesRepository
            val widgetSettingsViewModel = WidgetSettingsViewModel()
            widgetSettingsViewModel.context = context
            widgetSettingsViewModel.widgetSettingsRepository = widgetSettingsRepository
            widgetSettingsViewModel.preferencesRepository = preferencesRepository
            // The starting state has empty lists, an empty set, every boolean false, a 0 and two
            // nulls. The coroutine launched next is handed the whole view model once every field
            // is set.
            widgetSettingsViewModel.mutableUiState = MutableStateFlow(
                WidgetSettingsUiState(
                    emptyList(), emptyList(), emptySet(), false, false, false, false,
                    false, 0, false, null, null,
                )
            )
            widgetSettingsViewModel.uiState = widgetSettingsViewModel.mutableUiState.asStateFlow()
            widgetSettingsViewModel.viewModelScope.launch(block = ViewModelLaunchBlock(widgetSettingsViewModel, null, 9))
            widgetSettingsViewModel
        }
        7 -> {
            val browserState = component.esdeBrowserStateProvider.get() as EsdeBrowserState
            val esdeSearchViewModel = EsdeSearchViewModel()
            esdeSearchViewModel.browserState = browserState
            // The search view model gets read-only views of EsdeBrowserState's flows. When the
            // browser-state provider hands out the same instance to the games view model, a query
            // typed in search is the same query the games list sees.
            esdeSearchViewModel.query = browserState.query.asStateFlow()
            esdeSearchViewModel.results = browserState.results.asStateFlow()
            esdeSearchViewModel.loading = browserState.loading.asStateFlow()
            esdeSearchViewModel.queryEvents = browserState.queryEvents.asSharedFlow()
            esdeSearchViewModel
        }
        8 -> {
            val settingsRepository = component.esdeSettingsRepositoryProvider.get() as EsdeSettingsRepository
            val fileScanner = component.esdeFileScannerProvider.get() as EsdeFileScanner
            val browserState = component.esdeBrowserStateProvider.get() as EsdeBrowserState
            val esdeGamesViewModel = EsdeGamesViewModel()
            esdeGamesViewModel.settingsRepository = settingsRepository
            esdeGamesViewModel.fileScanner = fileScanner
            esdeGamesViewModel.browserState = browserState
            // As in search, every field is a read-only view over the browser state's mutable
            // flows. This view model can read the selection, autoplay and preview, while writes
            // have to go through browserState.
            esdeGamesViewModel.query = browserState.query.asStateFlow()
            esdeGamesViewModel.selectedGame = browserState.selectedGame.asStateFlow()
            esdeGamesViewModel.autoPlay = browserState.autoPlay.asStateFlow()
            esdeGamesViewModel.selectionEvents = browserState.selectionEvents.asSharedFlow()
            esdeGamesViewModel.previewImage = browserState.previewImage.asStateFlow()
            esdeGamesViewModel
        }
        9 -> {
            val rssRepository = component.rssRepositoryProvider.get() as RssRepository
            val rssPlaybackManager = component.rssPlaybackManagerProvider.get() as RssPlaybackManager
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val rssViewModel = RssViewModel()
            rssViewModel.rssRepository = rssRepository
            rssViewModel.playbackManager = rssPlaybackManager
            rssViewModel.context = context
            // Seven of the playback manager's read-only flows are shared by reference. They
            // include playTimesCount, which the manager sets from its saved play times when it is
            // built.
            rssViewModel.nowPlaying = rssPlaybackManager.nowPlaying
            rssViewModel.currentFeed = rssPlaybackManager.currentFeed
            rssViewModel.playbackError = rssPlaybackManager.playbackError
            rssViewModel.playbackSpeed = rssPlaybackManager.playbackSpeed
            rssViewModel.position = rssPlaybackManager.position
            rssViewModel.duration = rssPlaybackManager.duration
            rssViewModel.playTimesCount = rssPlaybackManager.playTimesCount
            // Filter choices persist in the rss_filter_prefs file. Mode 0 is MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences("rss_filter_prefs", 0)
            rssViewModel.prefs = sharedPreferences
            rssViewModel.mutableUiState = MutableStateFlow(
                RssUiState(emptyList(), emptyList(), false, false, null, emptySet(), true, true)
            )
            rssViewModel.uiState = rssViewModel.mutableUiState.asStateFlow()
            // The set returned by getStringSet must not be modified in place. It goes into the
            // flow as is, so updates have to replace the flow's value with a new set. A null
            // result becomes an empty set.
            val selectedFeedUrls = sharedPreferences.getStringSet("selected_feed_urls", emptySet())
            rssViewModel.selectedFeedUrls = MutableStateFlow(selectedFeedUrls ?: emptySet())
            rssViewModel.mutableMixedMode = MutableStateFlow(sharedPreferences.getBoolean("is_mixed_mode", false))
            rssViewModel.mixedMode = rssViewModel.mutableMixedMode.asStateFlow()
            rssViewModel.mutableAudioOnly = MutableStateFlow(sharedPreferences.getBoolean("is_audio_only", false))
            rssViewModel.audioOnly = rssViewModel.mutableAudioOnly.asStateFlow()
            rssViewModel.mutableHistoryMode = MutableStateFlow(sharedPreferences.getBoolean("is_history_mode", false))
            rssViewModel.historyMode = rssViewModel.mutableHistoryMode.asStateFlow()
            // history_item_ids is one comma-separated string, and blank parts are dropped. For
            // example, "a,,b" gives [a, b], while a missing or blank value gives an empty list.
            val historyIdsString = sharedPreferences.getString("history_item_ids", "") ?: ""
            val historyIds = if (historyIdsString.isBlank()) {
                emptyList()
            } else {
                historyIdsString.split(",").filter { !it.isBlank() }
            }
            rssViewModel.mutableHistoryItemIds = MutableStateFlow(historyIds)
            rssViewModel.historyItemIds = rssViewModel.mutableHistoryItemIds.asStateFlow()
            // Both coroutines start before the date and clock flags are copied in. The copy reads
            // the current value at that moment, so anything the coroutines have already written to
            // uiState is kept.
            rssViewModel.viewModelScope.launch(block = RssFilterTask(rssViewModel, null, 0))
            rssViewModel.viewModelScope.launch(block = a1.j_2(rssViewModel, null, 16))
            val uiState = rssViewModel.mutableUiState
            // Both formatting flags default to true when they have never been saved.
            uiState.value = uiState.value.copy(
                useDmyDateFormat = sharedPreferences.getBoolean("use_dmy_date_format", true),
                use24HourClock = sharedPreferences.getBoolean("use_24_hour_clock", true),
            )
            rssViewModel
        }
        10 -> {
            val sharedThemesRepository = component.sharedThemesRepositoryProvider.get() as SharedThemesRepository
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
            val themeSharingViewModel = ThemeSharingViewModel()
            themeSharingViewModel.sharedThemesRepository = sharedThemesRepository
            themeSharingViewModel.context = context
            // emptyMap() is shown only until collection starts and the repository's current map
            // arrives. Sharing stops 5000 ms after the last observer leaves.
            themeSharingViewModel.sharedThemes = sharedThemesRepository.themes.stateIn(
                themeSharingViewModel.viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                emptyMap(),
            )
            // Wallpapers live under nearby_wallpapers in gaming_launcher_prefs, the same file that
            // SharedThemesRepository is read from for shared_themes. A missing value becomes the
            // empty string and then an empty map.
            val wallpapersString = context.getSharedPreferences("gaming_launcher_prefs", 0)
                .getString("nearby_wallpapers", "") ?: ""
            var wallpapers: Map<String, WallpaperEntry> = emptyMap()
            // For example, "k1:::a.png|||k2:::Sunset:::b.png" yields k1 mapped to
            // WallpaperEntry("", "a.png") and k2 mapped to WallpaperEntry("Sunset", "b.png").
            // toMap keeps the last entry when a key repeats.
            if (!wallpapersString.isBlank()) {
                // Entries are "key:::file" or "key:::name:::file"
                wallpapers = wallpapersString.split("|||").mapNotNull { entry ->
                    val parts = entry.split(":::", limit = 3)
                    // split with limit 3 leaves any further ":::" inside the last part, so parts
                    // never has more than three elements. An entry with no separator gives one
                    // part and is dropped by mapNotNull.
                    when (parts.size) {
                        2 -> Pair(parts[0], WallpaperEntry("", parts[1]))
                        3 -> Pair(parts[0], WallpaperEntry(parts[1], parts[2]))
                        else -> null
                    }
                }.toMap()
            }
            themeSharingViewModel.mutableWallpapers = MutableStateFlow(wallpapers)
            themeSharingViewModel.wallpapers = themeSharingViewModel.mutableWallpapers.asStateFlow()
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT. Creating a channel whose id
            // already exists makes no second channel and only updates its name and description, so
            // every new view model can repeat this call.
            val channel = NotificationChannel("ping_received_themes", "Theme Sharing", 3)
            channel.description = "Notifies when custom themes are received via Ping"
            themeSharingViewModel.context.getSystemService(NotificationManager::class.java)
                .createNotificationChannel(channel)
            // previousThemes is a mutable box seeded with the themes current before collection
            // starts. ThemesChangeHandler receives the box together with the view model, so the
            // value from before the first emission is available to it.
            val previousThemes = Ref.ObjectRef<Any?>()
            val repository = themeSharingViewModel.sharedThemesRepository
            previousThemes.element = repository.themes.value
            val themesFlow = repository.themes
            val onThemesChanged = ThemesChangeHandler(previousThemes, themeSharingViewModel, null, 4)
            val themeChanges = h9.o_2(2)
            themeChanges.c = themesFlow
            themeChanges.d = onThemesChanged
            // As with the ESDE settings collector, running this in viewModelScope cancels the
            // theme collection when the view model is cleared.
            themeSharingViewModel.viewModelScope.launch(block = ViewModelLaunchBlock(themeChanges, null, 14))
            themeSharingViewModel
        }
        11 -> {
            val quickSettingsRepository = component.quickSettingsRepositoryProvider.get() as QuickSettingsRepository
            val pageTypeManager = component.pageTypeManagerProvider.get() as PageTypeManager
            val activityLauncher = component.activityLauncherProvider.get() as ActivityLauncher
            val quickSettingsViewModel = QuickSettingsViewModel()
            quickSettingsViewModel.quickSettingsRepository = quickSettingsRepository
            quickSettingsViewModel.pageTypeManager = pageTypeManager
            quickSettingsViewModel.activityLauncher = activityLauncher
            // The state starts as an empty map, an empty list and false. This branch launches
            // nothing, so that state stays until the view model's own code changes it.
            quickSettingsViewModel.mutableUiState = MutableStateFlow(QuickSettingsUiState(emptyMap(), emptyList(), false))
            quickSettingsViewModel.uiState = quickSettingsViewModel.mutableUiState.asStateFlow()
            quickSettingsViewModel
        }
        else -> throw AssertionError(bindingId)
    }

    /**
     * Builds the shared services for bindingIds 0 to 55. Many branches just pass the application
     * context to an AppModule factory. The rest construct the object, set its fields, and often
     * seed flows from a private SharedPreferences file, register listeners or start coroutines
     * before returning. An unknown id throws AssertionError carrying the id.
     */
    private fun create(): Any {
        return when (bindingId) {
            // UiManagers only bundles nine managers taken from their providers. Building it first
            // builds or fetches each of them, in argument order.
            0 -> UiManagers(
                layoutManager = component.layoutManagerProvider.get() as LayoutManager,
                inputManager = component.inputManagerProvider.get() as InputManager,
                folderManager = component.folderItemsStateProvider.get() as FolderItemsState,
                routeNegotiator = component.routeNegotiatorProvider.get() as RouteNegotiator,
                systemManager = component.systemManagerProvider.get() as SystemManager,
                gameManager = component.gameManagerProvider.get() as GameManager,
                rssManager = component.rssManagerProvider.get() as RssManager,
                selectionManager = component.selectionManagerProvider.get() as SelectionManager,
                effectsManager = component.effectsManagerProvider.get() as EffectsManager,
            )
            // This and several later branches hand the application context to an AppModule factory
            // and return its result unchanged.
            1 -> AppModule.provideLayoutManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            2 -> AppModule.provideInputManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            3 -> AppModule.provideFolderItemsState(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            4 -> AppModule.provideRouteNegotiator(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            // SystemManager is the one AppModule factory here that takes a DAO as well as the
            // context. The DAO comes from appInfoDaoProvider.
            5 -> AppModule.provideSystemManager(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                component.appInfoDaoProvider.get() as app.dao.AppInfoDao,
            )
            6 -> {
                // Both DAO bindings, appInfoDao here and rssDao further down, come from
                // appDatabaseProvider. They are therefore tied to whichever AppDatabase that
                // provider returns.
                val database = component.appDatabaseProvider.get() as AppDatabase
                val appInfoDao = database.appInfoDao()
                l5.q(appInfoDao)
                appInfoDao
            }
            7 -> AppModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            8 -> GameManager()
            9 -> AppModule.provideRssManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            10 -> AppModule.provideSelectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            11 -> AppModule.provideEffectsManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            // AppCatalog is built from four providers, and each get() here may build its
            // dependency first.
            12 -> AppCatalog(
                component.appListSourceProvider.get() as AppListSource,
                component.appIconSourceProvider.get() as AppIconSource,
                component.deviceInfoProvider.get() as DeviceInfo,
                component.recentItemsStoreProvider.get() as RecentItemsStore,
            )
            13 -> AppModule.provideAppListSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            14 -> AppModule.provideAppIconSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            15 -> DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            16 -> {
                val recentItemsStore = RecentItemsStore()
                recentItemsStore.items = emptyList()
                // The store starts with an empty list of items.
                recentItemsStore
            }
            // PagesController combines the page repository, page types, home tab and activity
            // launcher, each taken from its own provider.
            17 -> PagesController(
                component.pageRepositoryProvider.get() as PageRepository,
                component.pageTypeManagerProvider.get() as PageTypeManager,
                component.homeTabManagerProvider.get() as HomeTabManager,
                component.activityLauncherProvider.get() as ActivityLauncher,
            )
            18 -> AppModule.providePageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            19 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val pageTypeManager = PageTypeManager()
                val sharedPreferences = context.getSharedPreferences("page_type_prefs", 0)
                pageTypeManager.prefs = sharedPreferences
                // A page_count of 0 means nothing has been saved yet, because 0 is also the
                // default for a missing key.
                val pageCount = sharedPreferences.getInt("page_count", 0)
                val pageTypes = if (pageCount == 0) {
                    // First start: a single apps page
                    val editor = sharedPreferences.edit()
                    editor.putInt("page_count", 1)
                    editor.putString("page_type_0", "APPS_TAB")
                    editor.apply()
                    listOf(PageType.APPS_TAB)
                } else {
                    (0 until pageCount).map { index ->
                        val name = sharedPreferences.getString("page_type_$index", null)
                        // Each stored name maps back to a PageType. A missing key, or a name that
                        // matches no constant, falls back to APPS_TAB without rewriting the
                        // preference. For example, page_count 2 with page_type_1 set to an unknown
                        // name gives the stored type 0 followed by APPS_TAB. A negative page_count
                        // gives an empty range and so an empty list.
                        if (name != null) {
                            try {
                                PageType.valueOf(name)
                            } catch (e: IllegalArgumentException) {
                                PageType.APPS_TAB
                            }
                        } else {
                            PageType.APPS_TAB
                        }
                    }
                }
                pageTypeManager.mutablePageTypes = MutableStateFlow(pageTypes)
                pageTypeManager.pageTypes = pageTypeManager.mutablePageTypes.asStateFlow()
                pageTypeManager
            }
            20 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val homeTabManager = HomeTabManager()
                // home_tab_index defaults to 0 and is used as stored. The flow starts with that
                // value, and the manager keeps prefs for later writes.
                val sharedPreferences = context.getSharedPreferences("home_tab_prefs", 0)
                homeTabManager.prefs = sharedPreferences
                homeTabManager.mutableHomeTabIndex = MutableStateFlow(sharedPreferences.getInt("home_tab_index", 0))
                homeTabManager.homeTabIndex = homeTabManager.mutableHomeTabIndex.asStateFlow()
                homeTabManager
            }
            21 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                // ActivityLauncher needs only the application context.
                val activityLauncher = ActivityLauncher()
                activityLauncher.context = context
                activityLauncher
            }
            // LauncherManagers bundles twelve services. Building it fetches each one in argument
            // order, and several of those, such as LandatroManager and BgMusicRepository, start
            // coroutines or register receivers when first built.
            22 -> LauncherManagers(
                component.displayPreferencesProvider.get() as DisplayPreferences,
                component.talviVoManagerProvider.get() as TalviVoManager,
                component.deviceControllerProvider.get() as DeviceController,
                component.esdeSettingsRepositoryProvider.get() as EsdeSettingsRepository,
                component.esdeScannerProvider.get() as EsdeScanner,
                component.konfettiViewManagerProvider.get() as KonfettiViewManager,
                component.gameKonfettiManagerProvider.get() as GameKonfettiManager,
                component.floatyModeManagerProvider.get() as FloatyModeManager,
                component.landatroManagerProvider.get() as LandatroManager,
                component.bgMusicRepositoryProvider.get() as BgMusicRepository,
                component.imageLoaderProvider.get() as ImageLoader,
                component.pinnedRomsRepositoryProvider.get() as PinnedRomsRepository,
            )
            23 -> AppModule.provideDisplayPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            24 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val talviVoManager = TalviVoManager()
                val sharedPreferences = context.getSharedPreferences("control_pad_prefs", 0)
                talviVoManager.prefs = sharedPreferences
                // Exactly six items are built, for indexes 0 to 5, whatever is saved, and keys for
                // higher indexes are ignored. A missing label defaults to the item's 1-based
                // position, so index 2 with nothing saved becomes TalviVoItem("3", null).
                val items = (0 until 6).map { index ->
                    val label = sharedPreferences.getString("item_label_$index", (index + 1).toString())
                        ?: (index + 1).toString()
                    // A missing button name, or one that matches no ControllerButton, leaves the
                    // item without a button instead of throwing.
                    val buttonName = sharedPreferences.getString("item_button_$index", null)
                    val button = if (buttonName != null) {
                        try {
                            ControllerButton.valueOf(buttonName)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } else {
                        null
                    }
                    TalviVoItem(label, button)
                }
                talviVoManager.mutableItems = MutableStateFlow(items)
                talviVoManager.items = talviVoManager.mutableItems.asStateFlow()
                // Camera sensitivity defaults to 0.05f when it has never been saved.
                talviVoManager.mutableCameraSensitivity =
                    MutableStateFlow(sharedPreferences.getFloat("camera_sensitivity", 0.05f))
                talviVoManager.cameraSensitivity = talviVoManager.mutableCameraSensitivity.asStateFlow()
                // An unknown or missing joystick mode name falls back to RIGHT_ONLY, the same
                // value used as the default.
                val modeName = sharedPreferences.getString("joystick_mode", "RIGHT_ONLY") ?: "RIGHT_ONLY"
                val joystickMode = try {
                    JoystickMode.valueOf(modeName)
                } catch (e: IllegalArgumentException) {
                    JoystickMode.RIGHT_ONLY
                }
                talviVoManager.mutableJoystickMode = MutableStateFlow(joystickMode)
                talviVoManager.joystickMode = talviVoManager.mutableJoystickMode.asStateFlow()
                talviVoManager
            }
            25 -> DeviceController(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            26 -> AppModule.provideEsdeSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            27 -> {
                val mediaCache = component.esdeMediaCacheBindsProvider.get() as EsdeMediaCache
                // The scanner's cache comes from esdeMediaCacheBindsProvider. Its mainHandler
                // posts work onto the main looper.
                val esdeScanner = EsdeScanner()
                esdeScanner.mediaCache = mediaCache
                esdeScanner.mainHandler = Handler(Looper.getMainLooper())
                esdeScanner
            }
            // This binding returns whatever esdeMediaCacheProvider yields and builds nothing
            // itself.
            28 -> component.esdeMediaCacheProvider.get() as EsdeMediaCache
            // A plain EsdeMediaCache with no setup.
            29 -> EsdeMediaCache()
            // KonfettiViewManager is referenced as an object, so every call returns that one
            // instance.
            30 -> KonfettiViewManager
            31 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val gameKonfettiManager = GameKonfettiManager()
                val sharedPreferences = context.getSharedPreferences("game_konfetti_prefs", 0)
                gameKonfettiManager.prefs = sharedPreferences
                val json = l5.c(i5_2(5))
                gameKonfettiManager.json = json
                // A missing config and one that fails to decode both fall back to the default
                // KonfettiConfig(). The undecodable stored string is left in place and no error is
                // logged.
                val configJson = sharedPreferences.getString("game_konfetti_config", null)
                val config = if (configJson == null) {
                    KonfettiConfig()
                } else {
                    try {
                        json.decodeFromString(KonfettiConfig.serializer(), configJson)
                    } catch (e: Exception) {
                        KonfettiConfig()
                    }
                }
                // config is Compose state, so composables reading it recompose when it is
                // replaced.
                gameKonfettiManager.config = mutableStateOf(config)
                gameKonfettiManager
            }
            32 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val floatyModeManager = FloatyModeManager()
                val sharedPreferences = context.getSharedPreferences("floaty_mode_prefs", 0)
                floatyModeManager.prefs = sharedPreferences
                // Each flag is its own Compose state, defaulting to false when nothing has been
                // saved.
                floatyModeManager.unlocked = mutableStateOf(sharedPreferences.getBoolean("floaty_mode_unlocked", false))
                floatyModeManager.active = mutableStateOf(sharedPreferences.getBoolean("floaty_mode_active", false))
                // floaty_mode_enabled_tabs is a comma-separated list of integers. Non-numeric
                // parts are skipped and repeats collapse, so "0,2,x,2" gives {0, 2}. A missing or
                // blank value gives an empty set.
                val enabledTabsString = sharedPreferences.getString("floaty_mode_enabled_tabs", null)
                val enabledTabs = if (enabledTabsString != null && !enabledTabsString.isBlank()) {
                    enabledTabsString.split(",").mapNotNull { it.toIntOrNull() }.toSet()
                } else {
                    emptySet()
                }
                floatyModeManager.enabledTabs = mutableStateOf(enabledTabs)
                floatyModeManager.sectionTapKonfettiEnabled =
                    mutableStateOf(sharedPreferences.getBoolean("section_tap_konfetti_enabled", false))
                floatyModeManager.poweredOffFloatyEffectEnabled =
                    mutableStateOf(sharedPreferences.getBoolean("powered_off_floaty_effect_enabled", false))
                floatyModeManager.appsModalFloatyEffectEnabled =
                    mutableStateOf(sharedPreferences.getBoolean("apps_modal_floaty_effect_enabled", false))
                // The app count is clamped to 0..100, so a stored 150 reads as 100 and a stored -3
                // as 0. The clamped value is not written back to the preferences.
                floatyModeManager.appDrawerFloatyAppCount =
                    mutableStateOf(sharedPreferences.getInt("app_drawer_floaty_app_count", 0).coerceIn(0, 100))
                floatyModeManager.appDrawerBubblePopEnabled =
                    mutableStateOf(sharedPreferences.getBoolean("app_drawer_bubble_pop_enabled", false))
                floatyModeManager
            }
            33 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val bgMusicRepository = component.bgMusicRepositoryProvider.get() as BgMusicRepository
                val landatroManager = LandatroManager()
                landatroManager.appContext = context
                landatroManager.bgMusicRepository = bgMusicRepository
                // The manager owns a scope on Dispatchers.IO with a SupervisorJob, not tied to any
                // view model. A failing child coroutine does not cancel its siblings or the scope.
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                landatroManager.scope = scope
                landatroManager.json = l5.c(i5_2(7))
                // landatro_prefs is the file that MusicManager also reads in the EsdeViewModel
                // branch. Here it feeds the muted, volume, regex-priority and normalize flows.
                val sharedPreferences = context.getSharedPreferences("landatro_prefs", 0)
                landatroManager.prefs = sharedPreferences
                val prefsListener = PrefsChangeListener(0)
                prefsListener.target = landatroManager
                landatroManager.prefsListener = prefsListener
                landatroManager.mutableAppLandatro = MutableStateFlow(emptyMap())
                landatroManager.appLandatro = landatroManager.mutableAppLandatro.asStateFlow()
                landatroManager.mutableFileLandatro = MutableStateFlow(emptyMap())
                landatroManager.fileLandatro = landatroManager.mutableFileLandatro.asStateFlow()
                // Volume defaults to 1.0f, and the three boolean flags default to false when they
                // have never been saved.
                landatroManager.mutableMuted = MutableStateFlow(sharedPreferences.getBoolean("landatro_muted", false))
                landatroManager.muted = landatroManager.mutableMuted.asStateFlow()
                landatroManager.mutableVolume = MutableStateFlow(sharedPreferences.getFloat("landatro_volume", 1.0f))
                landatroManager.volume = landatroManager.mutableVolume.asStateFlow()
                landatroManager.mutableRegexPriority =
                    MutableStateFlow(sharedPreferences.getBoolean("landatro_regex_priority", false))
                landatroManager.regexPriority = landatroManager.mutableRegexPriority.asStateFlow()
                landatroManager.mutableNormalize = MutableStateFlow(sharedPreferences.getBoolean("landatro_normalize", false))
                landatroManager.normalize = landatroManager.mutableNormalize.asStateFlow()
                // events has no replay but room for 8 buffered values. Up to 8 values can be
                // emitted to a slow subscriber without suspending, and with no subscriber, emitted
                // values are dropped.
                landatroManager.events = MutableSharedFlow(extraBufferCapacity = 8)
                landatroManager.events.asSharedFlow()
                // state starts with every list and map empty and its last field null.
                landatroManager.state = LandatroState(
                    emptyList(), emptyList(), emptyMap(), emptyList(), emptyMap(), emptyMap(), null
                )
                landatroManager.loadMutex = Mutex()
                landatroManager.playMutex = Mutex()
                // Loading and playing get separate Mutex objects, both unlocked at first.
                // playerCache is a LinkedHashMap, so it keeps insertion order.
                landatroManager.playerCache = LinkedHashMap()
                // The same weak-reference rule applies here: landatroManager.prefsListener holds
                // the strong reference. Registration comes before the two launches, so a
                // preference change made while loading is still delivered.
                sharedPreferences.registerOnSharedPreferenceChangeListener(prefsListener)
                // LandatroLoadTask runs on the scope's IO dispatcher. LandatroMainTask is started
                // with Dispatchers.Main, which replaces IO for that coroutine only, and both
                // remain children of the same SupervisorJob.
                scope.launch(block = LandatroLoadTask(landatroManager, null, 0))
                scope.launch(Dispatchers.Main, block = LandatroMainTask(landatroManager, null, 0))
                landatroManager
            }
            34 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val bgMusicRepository = BgMusicRepository()
                bgMusicRepository.context = context
                val sharedPreferences = context.getSharedPreferences("bg_music_prefs", 0)
                bgMusicRepository.prefs = sharedPreferences
                // volume is a Compose float state that defaults to 0.5f. The folder and file URIs
                // are nullable string states with no default.
                bgMusicRepository.volume = mutableFloatStateOf(sharedPreferences.getFloat("bg_music_volume", 0.5f))
                bgMusicRepository.folderUri = mutableStateOf(sharedPreferences.getString("bg_music_folder_uri", null))
                bgMusicRepository.fileUri = mutableStateOf(sharedPreferences.getString("bg_music_file_uri", null))
                // runCatching turns an unknown mode name into SINGLE_FILE, the same value used
                // when the key is missing.
                val modeName = sharedPreferences.getString("bg_music_mode", "SINGLE_FILE")
                val mode = if (modeName != null) {
                    runCatching { BgMusicMode.valueOf(modeName) }.getOrNull() ?: BgMusicMode.SINGLE_FILE
                } else {
                    BgMusicMode.SINGLE_FILE
                }
                bgMusicRepository.mode = mutableStateOf(mode)
                bgMusicRepository.playlist = emptyList()
                // As in MusicManager, "audio" is Context.AUDIO_SERVICE.
                bgMusicRepository.audioManager = bgMusicRepository.context.getSystemService("audio") as AudioManager
                val focusListener = AudioFocusListener(0)
                focusListener.target = bgMusicRepository
                // Focus gain type 1 is AUDIOFOCUS_GAIN, usage 1 is USAGE_MEDIA and content type 2
                // is CONTENT_TYPE_MUSIC. Building the request does not request focus.
                // focusListener is attached so that, once focus is requested with this object,
                // changes reach the repository.
                bgMusicRepository.focusRequest = AudioFocusRequest.Builder(1)
                    .setAudioAttributes(AudioAttributes.Builder().setUsage(1).setContentType(2).build())
                    .setOnAudioFocusChangeListener(focusListener).build()
                // SCREEN_ON and SCREEN_OFF reach only receivers registered at run time, so the
                // repository has to register this receiver in code to hear them. Registration
                // happens on the application context during construction.
                val screenReceiver = ScreenStateReceiver(bgMusicRepository, 1)
                bgMusicRepository.screenReceiver = screenReceiver
                val filter = IntentFilter()
                filter.addAction("android.intent.action.SCREEN_OFF")
                filter.addAction("android.intent.action.SCREEN_ON")
                bgMusicRepository.context.registerReceiver(screenReceiver, filter)
                bgMusicRepository
            }
            35 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val builder = ImageLoader.Builder(context)
                val registryBuilder = ComponentRegistry.Builder()
                // ImageDecoderDecoder decodes through Android's ImageDecoder, which also handles
                // animated images. The SVG factory is wrapped in SvgDecoderFactoryAdapter before
                // it is registered.
                registryBuilder.add(ImageDecoderDecoder.Factory())
                val svgFactory = SvgDecoderFactoryAdapter()
                svgFactory.delegate = SvgDecoder.Factory()
                registryBuilder.add(svgFactory)
                // The memory cache may use up to 25% of the app's available memory, and the disk
                // cache lives in image_cache under cacheDir. respectCacheHeaders(false) makes the
                // disk cache ignore HTTP cache headers, so a cached image is reused even when the
                // server asks not to cache it.
                val imageLoader = builder.components(registryBuilder.build())
                    .memoryCache { MemoryCache.Builder(context).maxSizePercent(0.25).build() }
                    .diskCache { DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build() }
                    .respectCacheHeaders(false)
                    .build()
                l5.q(imageLoader)
                imageLoader
            }
            36 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val pinnedRomsRepository = PinnedRomsRepository()
                pinnedRomsRepository.json = l5.c(i5_2(9))
                val sharedPreferences = context.getSharedPreferences("pinned_roms_prefs", 0)
                pinnedRomsRepository.prefs = sharedPreferences
                // pinnedRoms is set to an empty map first and replaced once after the loop. The
                // flow therefore never exposes a half-filled map.
                pinnedRomsRepository.pinnedRoms = MutableStateFlow(emptyMap())
                val pinnedRoms = LinkedHashMap<String, List<PinnedRom>>()
                // Every key in the file is examined. Keys of the form pinned_roms_page_N count as
                // the apps tab. Any other key must match KEY_PATTERN entirely, and its first group
                // gives the tab and its second the page.
                for (key in sharedPreferences.all.keys) {
                    val page: Int
                    val tab: String
                    if (key.startsWith("pinned_roms_page_")) {
                        // Keys with only a page number belong to the apps tab
                        page = key.removePrefix("pinned_roms_page_").toIntOrNull() ?: continue
                        tab = "apps"
                    } else {
                        // Keys that match neither form are skipped, and so are pages that do not
                        // parse as Int.
                        val match = PinnedRomsRepository.KEY_PATTERN.matchEntire(key) ?: continue
                        tab = match.groupValues[1]
                        page = match.groupValues[2].toIntOrNull() ?: continue
                    }
                    val value = sharedPreferences.getString(key, null) ?: continue
                    // Both key forms are stored under storageKey(page, tab). A value that fails to
                    // decode is skipped by runCatching while the rest still load. If two stored
                    // keys give the same storage key, the one met last wins, and getAll gives no
                    // fixed order.
                    runCatching {
                        val storageKey = PinnedRomsRepository.storageKey(page, tab)
                        val json = pinnedRomsRepository.json
                        pinnedRoms[storageKey] = json.decodeFromString(ListSerializer(PinnedRom.serializer()), value)
                    }
                }
                pinnedRomsRepository.pinnedRoms.value = pinnedRoms
                pinnedRomsRepository
            }
            37 -> {
                val notificationBadgeManager = component.notificationBadgeManagerProvider.get() as NotificationBadgeManager
                val shizukuManager = component.shizukuManagerProvider.get() as ShizukuManager
                val appEvents = component.appEventsProvider.get() as AppEvents
                val onboardingManager = component.onboardingManagerProvider.get() as OnboardingManager
                val whatsNewManager = component.whatsNewManagerProvider.get() as WhatsNewManager
                val pingMessageRouter = component.pingMessageRouterProvider.get() as PingMessageRouter
                // AppInitializer only holds its six collaborators. The Shizuku setup below runs as
                // part of building it, so it happens every time this binding is created.
                val appInitializer = AppInitializer()
                appInitializer.notificationBadgeManager = notificationBadgeManager
                appInitializer.shizukuManager = shizukuManager
                appInitializer.appEvents = appEvents
                appInitializer.onboardingManager = onboardingManager
                appInitializer.whatsNewManager = whatsNewManager
                appInitializer.pingMessageRouter = pingMessageRouter
                // Registers the Shizuku listeners and binds the user service once permission is granted
                val binderAvailable = shizukuManager.mutableBinderAvailable
                try {
                    // The listeners are added before the ping, so a binder that arrives or dies
                    // later is still reported to shizukuManager. If the binder already answers,
                    // availability is set at once and permission is refreshed before the granted
                    // check.
                    Shizuku.addBinderReceivedListener(shizukuManager.binderReceivedListener)
                    Shizuku.addBinderDeadListener(shizukuManager.binderDeadListener)
                    Shizuku.addRequestPermissionResultListener(shizukuManager.permissionResultListener)
                    if (Shizuku.pingBinder()) {
                        binderAvailable.value = true
                        shizukuManager.refreshPermission()
                        if (shizukuManager.mutablePermissionGranted.value) {
                            shizukuManager.bindUserService()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the block, including one thrown while adding the listeners,
                    // leaves binderAvailable false and is not rethrown. A Shizuku failure
                    // therefore does not stop AppInitializer from being returned.
                    binderAvailable.value = false
                }
                appInitializer
            }
            38 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val notificationBadgeManager = NotificationBadgeManager()
                notificationBadgeManager.context = context
                // badges_visible defaults to true and shade_tab_page to 0. The file is looked up
                // twice, and getSharedPreferences returns the same cached instance for the same
                // name both times.
                notificationBadgeManager.badgesVisible = mutableStateOf(
                    context.getSharedPreferences("notification_badge_prefs", 0).getBoolean("badges_visible", true)
                )
                notificationBadgeManager.shadeTabPage = mutableIntStateOf(
                    context.getSharedPreferences("notification_badge_prefs", 0).getInt("shade_tab_page", 0)
                )
                // Both notification flows start empty and are exposed through read-only views.
                notificationBadgeManager.mutableNotifications = MutableStateFlow(emptyMap())
                notificationBadgeManager.notifications = notificationBadgeManager.mutableNotifications.asStateFlow()
                notificationBadgeManager.mutableActiveNotifications = MutableStateFlow(emptyList())
                notificationBadgeManager.activeNotifications =
                    notificationBadgeManager.mutableActiveNotifications.asStateFlow()
                notificationBadgeManager
            }
            39 -> {
                val shizukuManager = ShizukuManager()
                // Binder availability and permission both start false until something connected to
                // Shizuku updates them.
                shizukuManager.mutableBinderAvailable = MutableStateFlow(false)
                shizukuManager.mutablePermissionGranted = MutableStateFlow(false)
                // Each listener keeps a back reference to the manager, and the manager keeps each
                // listener. Storing the instances allows the same objects to be passed when they
                // are removed from Shizuku.
                val binderReceivedListener = BinderReceivedListener()
                binderReceivedListener.manager = shizukuManager
                shizukuManager.binderReceivedListener = binderReceivedListener
                val binderDeadListener = BinderDeadListener()
                binderDeadListener.manager = shizukuManager
                shizukuManager.binderDeadListener = binderDeadListener
                val permissionResultListener = PermissionResultListener()
                permissionResultListener.manager = shizukuManager
                shizukuManager.permissionResultListener = permissionResultListener
                val serviceComponent = ComponentName("com.example.home", UserService::class.java.name)
                // daemon(false) means Shizuku does not keep the user service running once the
                // app's process is gone. processNameSuffix gives the service's process the suffix
                // shell. The connection object is created here but not bound.
                shizukuManager.userServiceArgs = Shizuku.UserServiceArgs(serviceComponent)
                    .daemon(false)
                    .processNameSuffix("shell")
                shizukuManager.userServiceConnection = UserServiceConnection(0)
                shizukuManager
            }
            40 -> AppEvents()
            41 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val onboardingManager = OnboardingManager()
                val sharedPreferences = context.getSharedPreferences("onboarding_prefs", 0)
                // onboarding_completed defaults to false, so a fresh install starts with
                // onboarding not completed.
                onboardingManager.prefs = sharedPreferences
                onboardingManager.mutableCompleted =
                    MutableStateFlow(sharedPreferences.getBoolean("onboarding_completed", false))
                onboardingManager.completed = onboardingManager.mutableCompleted.asStateFlow()
                onboardingManager
            }
            42 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val whatsNewManager = WhatsNewManager()
                val sharedPreferences = context.getSharedPreferences("whats_new_prefs", 0)
                whatsNewManager.prefs = sharedPreferences
                // showWhatsNew starts false here. Only the konfetti preset is read from storage,
                // with EXPLODE used when nothing has been saved.
                whatsNewManager.mutableShowWhatsNew = MutableStateFlow(false)
                whatsNewManager.showWhatsNew = whatsNewManager.mutableShowWhatsNew.asStateFlow()
                val presetName = sharedPreferences.getString("konfetti_preset", "EXPLODE") ?: "EXPLODE"
                whatsNewManager.konfettiPreset = mutableStateOf(KonfettiPreset.fromName(presetName))
                whatsNewManager
            }
            43 -> {
                val pingMessageRouter = PingMessageRouter()
                pingMessageRouter.listeners = ArrayList()
                // The interval bounds are 300000 ms (5 minutes) and 600000 ms (10 minutes). They
                // and messageListener are static on PingService, so the router built last replaces
                // any earlier one as the receiver of messages.
                PingService.minIntervalMillis = 300000L
                PingService.maxIntervalMillis = 600000L
                val messageListener = androidx.compose.runtime.snapshots.f_2(3)
                messageListener.c = pingMessageRouter
                PingService.messageListener = messageListener
                pingMessageRouter
            }
            44 -> {
                val repository = component.singletonComponent()
                // The repository given to RemoteConfigService is the singleton component itself,
                // returned by component.singletonComponent().
                val remoteConfigService = RemoteConfigService()
                remoteConfigService.repository = repository
                remoteConfigService.json = l5.c(i5_2(21))
                remoteConfigService
            }
            45 -> {
                val browserState = EsdeBrowserState()
                // Every field is a MutableStateFlow or MutableSharedFlow exposed as is. The ESDE
                // search and games view models wrap them in read-only views.
                browserState.query = MutableStateFlow("")
                browserState.results = MutableStateFlow(emptyList())
                browserState.loading = MutableStateFlow(false)
                // Each event flow buffers one value, so a single emit succeeds without suspending
                // while a subscriber is busy. With no subscriber, emitted values are dropped.
                browserState.queryEvents = MutableSharedFlow(extraBufferCapacity = 1)
                browserState.selectionEvents = MutableSharedFlow(extraBufferCapacity = 1)
                browserState.navigationEvents = MutableSharedFlow(extraBufferCapacity = 1)
                browserState.selectedGame = MutableStateFlow(null)
                // autoPlay starts true, editing starts false, and selectedIndex starts at -1,
                // which is not a valid list index.
                browserState.autoPlay = MutableStateFlow(true)
                browserState.editing = MutableStateFlow(false)
                browserState.selectedIndex = MutableStateFlow(-1)
                browserState.previewImage = MutableStateFlow(null)
                browserState.previewVideo = MutableStateFlow(null)
                browserState
            }
            46 -> EsdeFileScanner(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
            47 -> {
                ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val preferencesRepository = component.preferencesRepositoryProvider.get() as PreferencesRepository
                val batteryWidgetLauncher = component.batteryWidgetLauncherProvider.get() as BatteryWidgetLauncher
                // EsdeLauncher receives two dependencies, preferences and the battery widget
                // launcher, and no context.
                val esdeLauncher = EsdeLauncher()
                esdeLauncher.preferencesRepository = preferencesRepository
                esdeLauncher.batteryWidgetLauncher = batteryWidgetLauncher
                esdeLauncher
            }
            48 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val preferencesRepository = PreferencesRepository()
                // PreferencesRepository needs only the application context.
                preferencesRepository.context = context
                preferencesRepository
            }
            49 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val batteryWidgetLauncher = BatteryWidgetLauncher()
                batteryWidgetLauncher.dataStore = context.batteryWidgetDataStore
                // settings maps the battery widget DataStore's data flow. DataStore reads nothing
                // until the flow is collected, so building this does no disk work.
                val settings = MappedPreferencesFlow(0)
                settings.upstream = batteryWidgetLauncher.dataStore.data
                batteryWidgetLauncher.settings = settings
                batteryWidgetLauncher
            }
            50 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val rssPlaybackManager = RssPlaybackManager()
                rssPlaybackManager.context = context
                rssPlaybackManager.mutableNowPlaying = MutableStateFlow(null)
                rssPlaybackManager.nowPlaying = rssPlaybackManager.mutableNowPlaying.asStateFlow()
                rssPlaybackManager.mutableCurrentFeed = MutableStateFlow(null)
                rssPlaybackManager.currentFeed = rssPlaybackManager.mutableCurrentFeed.asStateFlow()
                rssPlaybackManager.mutablePlaybackError = MutableStateFlow(null)
                rssPlaybackManager.playbackError = rssPlaybackManager.mutablePlaybackError.asStateFlow()
                // Speed starts at 1.0f, and position and duration start at 0L. Queue and play
                // times start empty until the loop below fills them.
                rssPlaybackManager.mutablePlaybackSpeed = MutableStateFlow(1.0f)
                rssPlaybackManager.playbackSpeed = rssPlaybackManager.mutablePlaybackSpeed.asStateFlow()
                rssPlaybackManager.mutablePosition = MutableStateFlow(0L)
                rssPlaybackManager.position = rssPlaybackManager.mutablePosition.asStateFlow()
                rssPlaybackManager.mutableDuration = MutableStateFlow(0L)
                rssPlaybackManager.duration = rssPlaybackManager.mutableDuration.asStateFlow()
                rssPlaybackManager.queue = emptyList()
                rssPlaybackManager.playTimes = HashMap()
                val sharedPreferences = context.getSharedPreferences("rss_playtime_prefs", 0)
                rssPlaybackManager.prefs = sharedPreferences
                rssPlaybackManager.mutablePlayTimesCount = MutableStateFlow(0)
                rssPlaybackManager.playTimesCount = rssPlaybackManager.mutablePlayTimesCount.asStateFlow()
                // The scope runs on the Main dispatcher with a SupervisorJob. The manager owns it
                // independently of any view model, and one failing child does not cancel the
                // others.
                rssPlaybackManager.scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
                // Only long values are stored play times
                for ((key, value) in sharedPreferences.all) {
                    // Preference keys become play-time keys unchanged. For example, a file holding
                    // item1 = 120000L and a Boolean flag loads only item1, and playTimesCount
                    // becomes 1.
                    val playTime = value as? Long
                    if (playTime != null) {
                        rssPlaybackManager.playTimes[key] = playTime
                    }
                }
                rssPlaybackManager.mutablePlayTimesCount.value = rssPlaybackManager.playTimes.size
                val token = SessionToken(
                    rssPlaybackManager.context,
                    ComponentName(rssPlaybackManager.context, RssPlaybackService::class.java),
                )
                // buildAsync returns a future at once while the controller connects to
                // RssPlaybackService's session in the background. onControllerReady runs on the
                // main executor when the future completes, whether it succeeded or failed.
                val controllerFuture = MediaController.Builder(rssPlaybackManager.context, token).buildAsync()
                rssPlaybackManager.controllerFuture = controllerFuture
                val onControllerReady = a1.f_2(7)
                onControllerReady.c_3 = rssPlaybackManager
                controllerFuture.addListener(onControllerReady, rssPlaybackManager.context.mainExecutor)
                val appContext = rssPlaybackManager.context
                // Listening to active media sessions requires naming a notification listener
                // component. Without notification access Android throws SecurityException, which
                // the empty catch absorbs. refreshActiveSessions is then skipped, and the manager
                // gets no session updates.
                val sessionManager = appContext.getSystemService("media_session") as? MediaSessionManager
                if (sessionManager != null) {
                    val listenerComponent = ComponentName(appContext, AppNotificationListenerService::class.java)
                    val handler = Handler(Looper.getMainLooper())
                    val sessionsListener = ActiveSessionsListener()
                    sessionsListener.manager = rssPlaybackManager
                    try {
                        sessionManager.addOnActiveSessionsChangedListener(sessionsListener, listenerComponent, handler)
                        rssPlaybackManager.refreshActiveSessions()
                    } catch (e: Exception) {
                    }
                }
                // The PlaybackListener is only created and stored here, and nothing in this branch
                // attaches it.
                val playbackListener = PlaybackListener()
                playbackListener.manager = rssPlaybackManager
                rssPlaybackManager.playbackListener = playbackListener
                rssPlaybackManager
            }
            51 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val widgetSettingsRepository = WidgetSettingsRepository()
                widgetSettingsRepository.dataStore = context.widgetSettingsDataStore
                // This follows the same pattern as the battery widget launcher, mapping the widget
                // settings DataStore's data through MappedPreferencesFlow.
                val settings = MappedPreferencesFlow(1)
                settings.upstream = widgetSettingsRepository.dataStore.data
                widgetSettingsRepository.settings = settings
                widgetSettingsRepository
            }
            52 -> {
                val rssDao = component.rssDaoProvider.get() as RssDao
                val rssRepository = RssRepository()
                rssRepository.rssDao = rssDao
                val database = rssDao.database
                // Both calls are made on the DAO's database. The one for feeds is given only the
                // rss_feeds table name and the one for items only rss_items, and each result is
                // wrapped in MappedEntityFlow.
                val feedsQuery = r4.a_2.p(database, arrayOf("rss_feeds"), c9.f_2(5))
                val feeds = MappedEntityFlow(1)
                feeds.upstream = feedsQuery
                rssRepository.feeds = feeds
                val itemsQuery = r4.a_2.p(database, arrayOf("rss_items"), c9.f_2(6))
                val items = MappedEntityFlow(2)
                items.upstream = itemsQuery
                rssRepository.items = items
                rssRepository
            }
            53 -> {
                // Like appInfoDao, rssDao comes from the AppDatabase returned by
                // appDatabaseProvider.
                val database = component.appDatabaseProvider.get() as AppDatabase
                val rssDao = database.rssDao()
                l5.q(rssDao)
                rssDao
            }
            54 -> {
                val pingMessageRouter = component.pingMessageRouterProvider.get() as PingMessageRouter
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val sharedThemesRepository = SharedThemesRepository()
                sharedThemesRepository.context = context
                // A null read leaves the empty string in place, so a missing key and an empty
                // value both lead to an empty map.
                var themesString = ""
                val storedThemes = context.getSharedPreferences("gaming_launcher_prefs", 0)
                    .getString("shared_themes", "")
                if (storedThemes != null) {
                    themesString = storedThemes
                }
                var themes: Map<String, List<Theme>> = emptyMap()
                if (!themesString.isBlank()) {
                    val parsedThemes = LinkedHashMap<String, MutableList<Theme>>()
                    themes = parsedThemes
                    // Each entry: sender:::four colour fields:::dark flag
                    for (entry in themesString.split("|||")) {
                        // Without a limit, split keeps every field. Entries with fewer than six
                        // parts are skipped and parts after the sixth are ignored. toBoolean gives
                        // true only for the text true in any letter case, and anything else is
                        // false.
                        val parts = entry.split(":::")
                        if (parts.size >= 6) {
                            try {
                                val sender = parts[0]
                                val theme = r4.a_2.v(parts[1], parts[2], parts[3], parts[4], parts[5].toBoolean())
                                // Themes are grouped by sender in the order they are read, so a
                                // sender that appears in several entries collects them all in one
                                // list. An entry whose construction throws is dropped silently,
                                // and the rest still load.
                                parsedThemes.getOrPut(sender) { ArrayList() }.add(theme)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                sharedThemesRepository.mutableThemes = MutableStateFlow(themes)
                sharedThemesRepository.themes = sharedThemesRepository.mutableThemes.asStateFlow()
                val themeMessageListener = androidx.compose.runtime.snapshots.f_2(4)
                themeMessageListener.c = sharedThemesRepository
                val listeners = pingMessageRouter.listeners
                // A listener equal to one already in the router's list is not added again, which
                // matters when this branch runs more than once against the same router.
                if (!listeners.contains(themeMessageListener)) {
                    listeners.add(themeMessageListener)
                }
                sharedThemesRepository
            }
            55 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                val quickSettingsRepository = QuickSettingsRepository()
                quickSettingsRepository.context = context
                // This follows the same pattern as the other DataStore-backed repositories,
                // mapping the quick settings DataStore's data through MappedPreferencesFlow.
                val settings = MappedPreferencesFlow(2)
                settings.upstream = context.quickSettingsDataStore.data
                quickSettingsRepository.settings = settings
                quickSettingsRepository
            }
            else -> throw AssertionError(bindingId)
        }
    }
}

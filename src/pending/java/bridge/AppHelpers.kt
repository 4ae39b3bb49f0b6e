/*
 * Holds shared top-level helpers: settings-repository extensions, theme-choice resolution,
 * search-query parsing, canvas and grid layout helpers, and thin wrappers over coroutine, channel,
 * HTTP status-line and Room builder internals. The settings writers follow one order: copy the
 * current map or set, change the copy, publish it to mutableSettings, then serialize the whole
 * collection to one SharedPreferences key with apply(). Readers of settings therefore see a change
 * before the disk write finishes. For themes, rememberSavedThemeChoice feeds resolveThemeChoice,
 * rememberJarnActiveTheme lets an active preview replace that choice and maps it through
 * resolveActiveTheme, and applyThemeChoice writes a choice back to the store.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bridge

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.RoomDatabase
import audio.AudioModeContent
import browse.LibrarySection
import browse.LoadFailed
import browse.LoadState
import canvas.CanvasController
import brirevan.helpers.HomeUtils
import common.isStopIndex
import dagger.hilt.android.EntryPointAccessors
import app.ui.compose2.FeedsHost
import app.ui.compose2.FeedsSource
import diagnostics.logKeyDivergence
import gesture.pullDownFromTopEdge
import app.launcher.model.CanvasLayout
import grid.GridRect
import importer.LoadImportedThemes
import input.InputToolsHost
import app.actions.VideoCacheManager
import java.net.ProtocolException
import java.text.NumberFormat
import brian.home.BrirevanApplication
import brian.home.R
import brian.home.SingletonEntryPoint
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.min
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import launcher.LauncherPages
import launcher.LauncherScreenState
import app.library.GameRepository
import app.library.LibraryGameWithArt
import app.library.MediaScanner
import library.hiddenKey
import libraryui.ArtDetectorHost
import libraryui.LibraryCard
import libraryui.LibraryCardDetails
import libraryui.LibraryHost
import app.library5.StackMapStop
import libraryui.StacksMapMetrics
import libraryui.StacksMapState
import libraryui.StacksMapStyle
import look.JarnLookStore
import app.settings3.SettingsState
import look.ThemeMode
import navigation.LauncherNavigator
import okhttp3.Protocol
import okhttp3.internal.http.StatusLine
import org.json.JSONArray
import org.json.JSONObject
import grid2.Direction
import prefs.RomEntry
import app.providers.LocalFolderManager
import providers.LocalWallpaperManager
import ui.frontend.PriteNexQueryState
import scaffold.LauncherScaffold
import settings.LocalAppSettings
import settings.SettingsRepository
import app.settings3.SettingsStore
import app.esde2.LibrarySetup
import app.prefs.removeKey
import app.filecache.ActiveTheme
import themes.AlternateTheme
import themes.DefaultTheme
import app.filecache.JarnThemeChoice
import app.filecache.JarnThemeEntry
import themes.allThemes
import themes.registerThemePreview
import themes.themePreviews
import themes.unregisterThemePreview
import app.coroutines.ToggleViewModel

var sharedState: AudioModeContent? = null

const val defaultFlags = 0

var bitmap: ImageBitmap? = null

var canvas: Canvas? = null

var drawScope: CanvasDrawScope? = null

fun resolveRssData(context: Context): FeedsSource? {
    val app = context.applicationContext
    // Any application implementing FeedsHost must be a BrirevanApplication, or the cast throws;
    // other applications get null.
    if (app !is FeedsHost) {
        return null
    }
    return (app as BrirevanApplication).jarnRssDataProvider.get()
}

@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    // Starts as HTTP_1_0, and ICY lines keep this value because only the HTTP branch reassigns it.
    var protocol = Protocol.HTTP_1_0
    val codeStart: Int
    if (statusLine.startsWith("HTTP/1.")) {
        // An HTTP line needs a space at index 8: in "HTTP/1.1 200 OK", index 7 is the minor
        // version digit and index 8 is the separator.
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' turns the minor digit into 0 or 1; any other character, including a
        // non-digit, is rejected.
        when (statusLine[7] - '0') {
            0 -> protocol = Protocol.HTTP_1_0
            1 -> protocol = Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        // Shoutcast servers answer with "ICY 200 OK"
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // The status code is exactly three characters. For "HTTP/1.1 200 OK", codeStart 9 and codeEnd
    // 12 give "200"; for "ICY 200 OK" they are 4 and 7.
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = try {
        Integer.parseInt(statusLine.substring(codeStart, codeEnd))
    } catch (_: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    // Text after the code must start with one space. "HTTP/1.1 200" gives an empty message,
    // "HTTP/1.1 2000" throws, and "HTTP/1.1 200 OK" gives "OK" because codeStart + 4 is codeEnd +
    // 1.
    val message = if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        statusLine.substring(codeStart + 4)
    } else {
        ""
    }
    return StatusLine(protocol, code, message)
}

/**
 * Replaces the whole companion map. Each game key becomes a JSON array, so {"g": ["a", "b"]} is
 * stored as {"g":["a","b"]}. An empty map deletes the preference key.
 */
fun saveGameCompanionMap(repository: SettingsRepository, map: LinkedHashMap<String, List<String>>) {
    val state = repository.mutableSettings
    val prefs = repository.prefs
    // The in-memory state is updated before the preference write, so it changes even when only the
    // key is removed.
    state.value = state.value.copy(gameCompanionMap = map)
    if (map.isEmpty()) {
        prefs.removeKey("game_companion_map")
        return
    }
    val json = JSONObject()
    for ((key, value) in map) {
        val array = JSONArray()
        for (companion in value) {
            array.put(companion)
        }
        json.put(key, array)
    }
    prefs.edit().putString("game_companion_map", json.toString()).apply()
}

/**
 * Returns a property delegate with no migrations. Each call builds its own IO scope with a
 * SupervisorJob, so one failed child job does not cancel the store's scope.
 */
fun createPreferencesDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    preferencesDataStore(
        name = name,
        produceMigrations = { listOf() },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

// An empty map removes the key instead of storing "{}"
fun putJsonMap(editor: SharedPreferences.Editor, key: String, map: Map<String, String>) {
    if (map.isEmpty()) {
        editor.remove(key)
        return
    }
    // JSONObject(map) writes each entry as a string property. The caller still owns the editor and
    // must apply or commit it.
    editor.putString(key, JSONObject(map).toString())
}

@Composable
fun rememberJarnActiveTheme(): ActiveTheme {
    var choice = rememberSavedThemeChoice()
    // The most recently registered active preview wins over the saved choice
    val preview = themePreviews.lastOrNull { it.isActive() }?.choice
    if (preview != null) {
        choice = preview
    }
    // Keyed on choice, so resolveActiveTheme runs again only when the chosen value changes by
    // equality, not on every recomposition.
    return remember(choice) { resolveActiveTheme(choice) }
}

@Composable
fun rememberPriteNexQueryState(
    query: String,
    androidEnabled: Boolean,
    games: List<RomEntry>,
    hiddenGames: Set<String>,
): PriteNexQueryState {
    // Only the exact text "@hidden", in any case, is the hidden query; "@hidden x" falls through
    // to the platform branch.
    val isHiddenQuery = query.equals("@hidden", ignoreCase = true)
    // Android queries count only when androidEnabled is true, and need either exactly "@android"
    // or "@android " followed by a term.
    val isAndroidQuery = androidEnabled &&
        (query.equals("@android", ignoreCase = true) || query.startsWith("@android ", ignoreCase = true))
    // drop(9) removes "@android " (nine characters), so "@android  chess" gives "chess" after
    // trim. Plain "@android" has length 8 and gives "".
    val androidTerm = if (isAndroidQuery && query.length > 8) query.drop(9).trim() else ""
    // Any other "@" query is a platform query; a bare "@" gives a blank term, which lists every
    // platform that has a visible game.
    val isPlatformQuery = !isHiddenQuery && !isAndroidQuery && query.startsWith("@")
    val platformTerm = if (isPlatformQuery) query.removePrefix("@") else null
    // Distinct is case-sensitive here, while the later matching ignores case.
    val platforms = remember(games) { games.map { it.platform }.distinct().sorted() }
    val matchingPlatforms = remember(platformTerm, platforms, games, hiddenGames) {
        if (platformTerm != null) {
            val candidates = if (platformTerm.isBlank()) {
                platforms
            } else {
                platforms.filter { it.contains(platformTerm, ignoreCase = true) }
            }
            // Only offer platforms that still have at least one visible game
            candidates.filter { platform ->
                games.any { it.platform.equals(platform, ignoreCase = true) && !hiddenGames.contains(it.hiddenKey()) }
            }
        } else {
            emptyList()
        }
    }
    // A null platformTerm never equals a platform, so exactPlatform is null outside platform
    // queries.
    val exactPlatform = remember(platformTerm, platforms) {
        platforms.firstOrNull { it.equals(platformTerm, ignoreCase = true) }
    }
    // Arguments are positional, so their order must match the PriteNexQueryState constructor.
    return PriteNexQueryState(
        isHiddenQuery,
        isAndroidQuery,
        androidTerm,
        isPlatformQuery,
        platformTerm,
        platforms,
        matchingPlatforms,
        exactPlatform,
    )
}

@Composable
fun rememberSavedThemeChoice(): JarnThemeChoice {
    val context = LocalContext.current
    val store = remember(context) { HomeUtils.getJarnLookStore(context) }
    // With no store, themeId is null and a default SettingsState is used, which leads
    // resolveThemeChoice to a built-in theme.
    val themeId = store?.activeThemeId?.collectAsState()?.value
    val tileSettings = store?.tileSettings?.collectAsState()?.value ?: SettingsState()
    LoadImportedThemes()
    val allThemes = allThemes()
    // Only the two theme-mode fields of tileSettings are keys, so other tile-setting changes reuse
    // the remembered choice.
    return remember(themeId, tileSettings.themeMode, tileSettings.gamesThemeMode, allThemes) {
        resolveThemeChoice(themeId, tileSettings, allThemes)
    }
}

/**
 * A saved theme matching themeId keeps both modes, with SameAsLayout turned into null. Otherwise a
 * built-in theme is chosen from themeMode, and only the games override is carried over.
 */
fun resolveThemeChoice(themeId: String?, settings: SettingsState, themes: ArrayList<JarnThemeEntry>): JarnThemeChoice {
    val gamesMode = settings.gamesThemeMode
    val layoutMode = settings.themeMode
    val saved = themes.firstOrNull { it.id == themeId }
    if (saved != null) {
        return JarnThemeChoice(
            saved,
            if (layoutMode == ThemeMode.SameAsLayout) null else layoutMode,
            if (gamesMode == ThemeMode.SameAsLayout) null else gamesMode,
        )
    }
    val theme = when (layoutMode) {
        ThemeMode.Default -> DefaultTheme
        ThemeMode.Alternate -> AlternateTheme
        ThemeMode.SameAsLayout -> DefaultTheme
    }
    // Example: with no saved theme, themeMode Alternate and gamesThemeMode Default, the games
    // override is dropped if AlternateTheme.modeFor(Games) is already Default.
    val themeGamesMode = theme.modeFor(LibrarySection.Games)
    val gamesOverride = if (gamesMode == ThemeMode.SameAsLayout) null else gamesMode
    // Keep the games override only when it differs from what the theme already uses
    return JarnThemeChoice(
        theme,
        gamesMode = if (gamesOverride != null && gamesOverride != themeGamesMode) gamesOverride else null,
    )
}

/**
 * Pairs each command string with its description string, in the order they are listed here.
 */
@Composable
fun priteNexCommands(): List<Pair<String, String>> = listOf(
    stringResource(R.string.rom_search_command_android) to stringResource(R.string.rom_search_command_android_desc),
    stringResource(R.string.rom_search_command_hidden) to stringResource(R.string.rom_search_command_hidden_desc),
    stringResource(R.string.rom_search_command_platform) to stringResource(R.string.rom_search_command_platform_desc),
    stringResource(R.string.rom_search_command_partial) to stringResource(R.string.rom_search_command_partial_desc),
    stringResource(R.string.rom_search_command_name) to stringResource(R.string.rom_search_command_name_desc),
)

/**
 * Compares sets, so order does not matter and duplicate item keys collapse. Items with keys [a, b,
 * a] match arrangements keyed {b, a}.
 */
fun hasMatchingArrangementKeys(layout: CanvasLayout): Boolean {
    val keys = LinkedHashSet<Any?>()
    for (item in layout.items) {
        keys.add(item.key)
    }
    return layout.verticalArrangement.keys == keys && layout.horizontalArrangement.keys == keys
}

fun SettingsRepository.setGameCore(gameKey: String, core: String) {
    // Copying the map keeps the previous settings value unchanged for anyone still holding it.
    val map = LinkedHashMap(mutableSettings.value.gameCoreMap)
    map[gameKey] = core
    mutableSettings.value = mutableSettings.value.copy(gameCoreMap = map)
    // The whole map is rewritten on every call, so the stored JSON always mirrors the published
    // map.
    val json = JSONObject()
    for ((key, value) in map) {
        json.put(key, value)
    }
    prefs.edit().putString("game_core_map", json.toString()).apply()
}

/**
 * Same copy, publish and persist order as setGameCore, under the "game_emulator_map" key.
 */
fun SettingsRepository.setGameEmulator(gameKey: String, emulator: String) {
    val map = LinkedHashMap(mutableSettings.value.gameEmulatorMap)
    map[gameKey] = emulator
    mutableSettings.value = mutableSettings.value.copy(gameEmulatorMap = map)
    val json = JSONObject()
    for ((key, value) in map) {
        json.put(key, value)
    }
    prefs.edit().putString("game_emulator_map", json.toString()).apply()
}

/**
 * Same copy, publish and persist order as setGameCore, under the "game_command_map" key.
 */
fun SettingsRepository.setGameCommand(gameKey: String, command: String) {
    val map = LinkedHashMap(mutableSettings.value.gameCommandMap)
    map[gameKey] = command
    mutableSettings.value = mutableSettings.value.copy(gameCommandMap = map)
    val json = JSONObject()
    for ((key, value) in map) {
        json.put(key, value)
    }
    prefs.edit().putString("game_command_map", json.toString()).apply()
}

/**
 * Replaces all three launch maps in one atomic state update. All three keys go through a single
 * editor and one apply(); an empty map removes its key.
 */
fun SettingsRepository.replaceGameLaunchMaps(
    emulators: Map<String, String>,
    commands: Map<String, String>,
    cores: Map<String, String>,
) {
    mutableSettings.update {
        it.copy(gameEmulatorMap = emulators, gameCommandMap = commands, gameCoreMap = cores)
    }
    val editor = prefs.edit()
    putJsonMap(editor, "game_emulator_map", emulators)
    putJsonMap(editor, "game_command_map", commands)
    putJsonMap(editor, "game_core_map", cores)
    editor.apply()
}

/**
 * Same copy, publish and persist order as the per-game setters, keyed by system under
 * "system_emulator_map".
 */
fun SettingsRepository.setSystemEmulator(system: String, emulator: String) {
    val map = LinkedHashMap(mutableSettings.value.systemEmulatorMap)
    map[system] = emulator
    mutableSettings.value = mutableSettings.value.copy(systemEmulatorMap = map)
    val json = JSONObject()
    for ((key, value) in map) {
        json.put(key, value)
    }
    prefs.edit().putString("system_emulator_map", json.toString()).apply()
}

/**
 * Runs block on the current thread without a dispatcher, using this scope coroutine as its
 * continuation. It returns the value directly or COROUTINE_SUSPENDED.
 */
fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped so that it goes through the same completion path as a
        // normal result.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    // makeCompletingOnce moves the job toward completion. If children are still running, the
    // caller suspends until they finish.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    // A failed final state is rethrown to the caller instead of being returned.
    if (state is CompletedExceptionally) {
        throw state.cause
    }
    return state.unboxState()
}

fun LibraryGameWithArt.toLibraryCard(): LibraryCard {
    // The local copy shadows the property, so every field below comes from one read of metadata.
    val metadata = metadata
    // Ratings are stored as a 0..1 fraction
    val rating = metadata.rating
        ?.takeIf { it > 0f && it <= 1f }
        ?.let { NumberFormat.getPercentInstance().format(it) }
    val details = LibraryCardDetails(
        metadata.description,
        metadata.developer,
        metadata.publisher,
        metadata.genre,
        metadata.releaseDate,
        metadata.region,
        rating,
        metadata.playCount.toLong(),
        metadata.lastPlayed,
        metadata.players.takeIf { it > 0 },
    )
    // LibraryCard arguments are positional; imagePath, videoPath and manualPath come from the
    // receiver, not from metadata.
    return LibraryCard(metadata.id, metadata.name, metadata.system, imagePath, details, videoPath, manualPath)
}

fun Modifier.topEdgePullDown(enabled: Boolean, onPull: () -> Unit, onRelease: () -> Unit): Modifier {
    val edgeHeight = 48.dp
    val pullThreshold = 80.dp
    // composed lets pullDownFromTopEdge use composition state for each element, with a fixed 48 dp
    // edge height and an 80 dp pull threshold.
    return composed {
        pullDownFromTopEdge(enabled, onPull, onRelease, edgeHeight, pullThreshold)
    }
}

/**
 * Removes every listed key at once. When nothing stays hidden, the preference key is deleted
 * instead of storing "[]".
 */
fun SettingsRepository.unhideGames(keys: List<String>) {
    val hidden = mutableSettings.value.hiddenGames - keys.toSet()
    mutableSettings.value = mutableSettings.value.copy(hiddenGames = hidden)
    if (hidden.isEmpty()) {
        prefs.removeKey("hidden_games")
        return
    }
    // The JSON array follows the set's iteration order.
    prefs.edit().putString("hidden_games", JSONArray(hidden.toList()).toString()).apply()
}

fun SettingsRepository.hideGame(key: String) {
    // Adding a key that is already hidden leaves the set unchanged, but the preference is still
    // rewritten.
    val hidden = mutableSettings.value.hiddenGames + key
    mutableSettings.value = mutableSettings.value.copy(hiddenGames = hidden)
    prefs.edit().putString("hidden_games", JSONArray(hidden.toList()).toString()).apply()
}

/**
 * Checks vertical keys first and logs at most one divergence per call, so a horizontal mismatch
 * shows only after the vertical keys match. Example: items {a, b} and vertical {b, c} log missing
 * {a} and extra {c}.
 */
fun checkArrangementKeys(layout: CanvasLayout) {
    val keys = LinkedHashSet<Any?>()
    for (item in layout.items) {
        keys.add(item.key)
    }
    val verticalKeys = layout.verticalArrangement.keys
    val horizontalKeys = layout.horizontalArrangement.keys
    if (keys == verticalKeys) {
        if (keys == horizontalKeys) {
            return
        }
        logKeyDivergence(
            "horizontalArrangement keys diverge from items: missing=", keys - horizontalKeys,
            ", extra=", horizontalKeys - keys,
        )
        return
    }
    logKeyDivergence(
        "verticalArrangement keys diverge from items: missing=", keys - verticalKeys,
        ", extra=", verticalKeys - keys,
    )
}

@Composable
fun CanvasEdgeDriveEffect(controller: CanvasController, active: Boolean) {
    // The effect restarts whenever controller or active changes. If driveEdges suspends, switching
    // active to false cancels it.
    LaunchedEffect(controller, active) {
        if (active) {
            controller.driveEdges()
        }
    }
}

// Capacity values follow Channel's RENDEZVOUS, CONFLATED, UNLIMITED and BUFFERED constants
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): Channel<E> = when (capacity) {
    // A rendezvous channel with a dropping policy becomes a one-element buffer that drops
    // according to that policy.
    Channel.RENDEZVOUS -> {
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            BufferedChannel(Channel.RENDEZVOUS)
        } else {
            ConflatedBufferedChannel(1, onBufferOverflow)
        }
    }
    // CONFLATED means a one-slot DROP_OLDEST buffer, and any non-default policy fails with
    // IllegalArgumentException.
    Channel.CONFLATED -> {
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
    }
    // UNLIMITED ignores onBufferOverflow.
    Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
    // BUFFERED uses the default capacity only with SUSPEND. A dropping policy shrinks it to one
    // slot.
    Channel.BUFFERED -> {
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
        } else {
            ConflatedBufferedChannel(1, onBufferOverflow)
        }
    }
    else -> {
        // An explicit capacity is kept as given. Example: 10 with DROP_LATEST gives a ten-slot
        // buffer that discards new elements when full.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            BufferedChannel(capacity)
        } else {
            ConflatedBufferedChannel(capacity, onBufferOverflow)
        }
    }
}

@Composable
fun FolderEditFailureNotice() {
    val application = LocalContext.current
    val localManager = LocalFolderManager.current

    val owner = LocalLifecycleOwner.current
    val message = stringResource(R.string.folder_edit_failed)
    LaunchedEffect(localManager, owner, message) {
        // Collection runs only while the lifecycle is at least STARTED and restarts on each start.
        // Failures emitted while it is stopped are not shown by this collector.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            localManager.editFailures.collect {
                Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

@Composable
fun LauncherContent(
    launcherState: LauncherScreenState,
    settingsStore: SettingsStore,
    navigator: LauncherNavigator,
    dispatch: (Any?) -> Unit,
    isDefaultLauncher: Boolean,
    onRequestDefault: () -> Unit,
) {
    val context = LocalContext.current
    // Only the entry point is remembered per context; flags and uiState are fetched from it again
    // on each recomposition.
    val entryPoint = remember(context) {
        EntryPointAccessors.fromApplication(context.applicationContext, SingletonEntryPoint::class.java)
    }
    val flags = entryPoint.screenFlags()
    val uiState = entryPoint.launcherUiState()
    val toggleViewModel: ToggleViewModel = hiltViewModel()
    val toggledState = toggleViewModel.isToggled.collectAsStateWithLifecycle()
    val wallpaperState = uiState.state
    val settingsState = LocalAppSettings.current.settings.collectAsStateWithLifecycle()
    val onboardedState = flags.isOnboardedFlow.collectAsStateWithLifecycle()
    val soundOnState = flags.isSoundOnFlow.collectAsStateWithLifecycle()
    val pageIndexState = flags.pageIndexFlow.collectAsStateWithLifecycle()
    val fontScaleState = flags.fontScaleFlow.collectAsStateWithLifecycle()
    val darkModeState = flags.isDarkModeFlow.collectAsStateWithLifecycle()
    val adsRemovedState = flags.isAdsRemovedFlow.collectAsStateWithLifecycle()
    val selectedItemState = flags.selectedItemFlow.collectAsStateWithLifecycle()

    // The current page counts as hidden when its index is in marqueeHiddenPages.
    val pageHidden = settingsState.value.marqueeHiddenPages.contains(pageIndexState.value)
    // Motion is reduced while sound is on or the current page is hidden; the toggle below also
    // reduces screen effects.
    val shouldReduceMotion = soundOnState.value || pageHidden
    val currentWallpaper = wallpaperState.value
    val onOpenSearch: () -> Unit = { flags.openSearch() }

    // The back action depends on what currently covers the launcher
    val onBack: (() -> Unit)? = if (wallpaperState.value.isScreensaverActive) {
        { flags.dismissScreensaver(darkModeState.value) }
    } else if (wallpaperState.value.isGameRunning && settingsState.value.persistOnGameLaunch) {
        { toggleViewModel.toggle() }
    } else {
        null
    }
    val reduceScreenEffects = shouldReduceMotion || toggledState.value

    // Arguments are positional; the second slot is always null here.
    LauncherScaffold(
        currentWallpaper,
        null,
        onOpenSearch,
        onBack,
        reduceScreenEffects,
        fontScaleState.value,
        pageIndexState.value,
        selectedItemState.value,
    ) {
        LauncherPages(
            wallpaperState = wallpaperState.value,
            settingsStore = settingsStore,
            launcherState = launcherState,
            navigator = navigator,
            dispatch = dispatch,
            screenFlags = flags,
            isDefaultLauncher = isDefaultLauncher,
            onRequestDefault = onRequestDefault,
            isOnboarded = onboardedState.value,
            isDarkMode = darkModeState.value,
            settings = settingsState.value,
            adsRemoved = adsRemovedState.value,
        )
    }
}

@Composable
fun MediaPickerLauncher(onPicked: () -> Unit): ManagedActivityResultLauncher<String, Uri?> {
    val context = LocalContext.current
    val wallpaperManager = LocalWallpaperManager.current
    // GetContent takes a MIME type string when launched and returns the picked Uri, or null when
    // the pick is cancelled.
    val state = GetContent()
    return rememberLauncherForActivityResult(state) { uri ->
        if (uri != null) {
            wallpaperManager.importMedia(context, uri)
            onPicked()
        }
    }
}

@Composable
fun <T> StacksMapFeed(
    state: StacksMapState,
    items: List<T>,
    keyOf: (T) -> Any?,
    labelFor: ((Int) -> String)?,
    style: StacksMapStyle,
    columns: Int,
    metrics: StacksMapMetrics,
    onJump: (Int, Int) -> Unit,
) {
    // Recomputed only when the items list changes; a new keyOf lambda alone does not refresh the
    // keys.
    val keys = remember(items) { items.map { keyOf(it) } }
    // Keyed on whether labelFor exists, not on which labelFor, so swapping one label function for
    // another keeps the old stops.
    val stops = remember(items, labelFor != null) {
        val size = items.size
        if (size <= 0) {
            emptyList()
        } else if (labelFor != null) {
            (0 until size)
                .filter { isStopIndex(it, labelFor) }
                .map { StackMapStop(it, labelFor(it)) }
        } else {
            // Without labels, spread at most 26 numbered stops evenly over the items
            (0 until min(size, 26))
                .map { it * size / min(size, 26) }
                .distinct()
                .map { StackMapStop(it, (it + 1).toString()) }
        }
    }
    val currentOnJump = rememberUpdatedState(onJump)
    // Runs after every successful composition and pushes the latest keys, stops, layout values and
    // onJump into the shared state.
    SideEffect {
        state.update(keys, stops, style, columns, metrics, currentOnJump.value)
    }
}

@Composable
fun ThemePreviewEffect(choice: JarnThemeChoice, onConfirmed: () -> Unit = {}) {
    // The token stays the same across recompositions and identifies this effect's registration
    // among other previews.
    val token = remember { Any() }
    val currentOnConfirmed = rememberUpdatedState(onConfirmed)

    // Changing choice disposes and registers again. onConfirmed therefore runs on each choice
    // change as well as when the effect leaves composition.
    DisposableEffect(token, choice) {
        registerThemePreview(token, choice)
        onDispose {
            unregisterThemePreview(token)
            currentOnConfirmed.value()
        }
    }
}

/**
 * For each section, an explicit override wins. Otherwise the saved theme is used if it has a
 * layout for that section, and DefaultTheme is the last fallback. SameAsLayout also maps to
 * DefaultTheme.
 */
fun resolveActiveTheme(choice: JarnThemeChoice): ActiveTheme {
    val saved = choice.theme
    val systemsTheme = choice.overrideFor(LibrarySection.Systems)?.let { mode ->
        when (mode) {
            ThemeMode.Default -> DefaultTheme
            ThemeMode.Alternate -> AlternateTheme
            ThemeMode.SameAsLayout -> DefaultTheme
        }
    } ?: saved.takeIf { it.layoutFor(LibrarySection.Systems) != null } ?: DefaultTheme
    val gamesTheme = choice.overrideFor(LibrarySection.Games)?.let { mode ->
        when (mode) {
            ThemeMode.Default -> DefaultTheme
            ThemeMode.Alternate -> AlternateTheme
            ThemeMode.SameAsLayout -> DefaultTheme
        }
    } ?: saved.takeIf { it.layoutFor(LibrarySection.Games) != null } ?: DefaultTheme
    return ActiveTheme(systemsTheme, gamesTheme)
}

fun SettingsRepository.addGameCompanion(gameKey: String, companion: String) {
    var companions = mutableSettings.value.gameCompanionMap[gameKey] ?: emptyList()
    if (!companions.contains(companion)) {
        // At most two companions are kept; a third one starts a new list
        companions = if (companions.size >= 2) listOf(companion) else companions + companion
    }
    val map = LinkedHashMap(mutableSettings.value.gameCompanionMap)
    map[gameKey] = companions
    saveGameCompanionMap(this, map)
}

fun JarnLookStore.applyThemeChoice(choice: JarnThemeChoice) {
    val theme = choice.theme
    setActiveThemeId(theme.id)
    // Null modes are stored as SameAsLayout, which reverses the null mapping done in
    // resolveThemeChoice.
    updateTileSettings { settings ->
        settings.copy(
            themeMode = choice.systemsMode ?: ThemeMode.SameAsLayout,
            gamesThemeMode = choice.gamesMode ?: ThemeMode.SameAsLayout,
        )
    }
    // Effects are only turned off here; a theme without disablesEffects leaves both effect
    // settings as they were.
    if (theme.disablesEffects) {
        setBackgroundEffectsEnabled(false)
        setForegroundEffectsEnabled(false)
    }
}

// Returns a signed speed factor when the position lies inside one of the two edge zones
fun edgeDriveSpeed(position: Float, start: Float, end: Float, edgeSize: Float, minFactor: Float): Float {
    // There is no drive when the span is no longer than two edge zones. minFactor must not exceed
    // 1, or coerceIn throws.
    if (edgeSize <= 0f || end - start <= 2 * edgeSize) {
        return 0f
    }
    val startEdge = start + edgeSize
    if (position < startEdge) {
        // Example with start 0, edgeSize 100 and minFactor 0.2: position 50 gives -0.5, position
        // 99 is lifted to -0.2, and position -50 is capped at -1.
        return -((startEdge - position) / edgeSize).coerceIn(minFactor, 1f)
    }
    val endEdge = end - edgeSize
    if (position > endEdge) {
        // Example with end 1000 and edgeSize 100: position 950 gives 0.5.
        return ((position - endEdge) / edgeSize).coerceIn(minFactor, 1f)
    }
    return 0f
}

fun SettingsRepository.removeGameCompanions(gameKey: String) {
    val map = LinkedHashMap(mutableSettings.value.gameCompanionMap)
    // A game with no companions causes no state change and no write.
    if (map.remove(gameKey) == null) {
        return
    }
    saveGameCompanionMap(this, map)
}

fun SettingsRepository.clearSystemEmulator(system: String) {
    val map = LinkedHashMap(mutableSettings.value.systemEmulatorMap)
    // An unknown system changes nothing; removing the last entry deletes the preference key.
    if (map.remove(system) == null) {
        return
    }
    mutableSettings.value = mutableSettings.value.copy(systemEmulatorMap = map)
    if (map.isEmpty()) {
        prefs.removeKey("system_emulator_map")
        return
    }
    val json = JSONObject()
    for ((key, value) in map) {
        json.put(key, value)
    }
    prefs.edit().putString("system_emulator_map", json.toString()).apply()
}

fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
    // isBlank also rejects names made only of whitespace.
    require(!name.isBlank()) {
        "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
    }
    require(name != ":memory:") {
        "Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
    }
    return RoomDatabase.Builder(context, klass, name)
}

// Scans row by row (or column by column) for the first spot that overlaps nothing
fun findFreeSlot(
    occupied: Collection<GridRect>,
    crossSize: Int,
    direction: Direction,
    width: Int,
    height: Int,
    reserved: Collection<GridRect>,
): GridRect {
    // span is the item's extent across the cross axis: its width for Vertical, its height for
    // Horizontal.
    val span = when (direction) {
        Direction.Vertical -> width
        Direction.Horizontal -> height
    }
    // When the item is wider than crossSize, only offset 0 is tried.
    val maxOffset = (crossSize - span).coerceAtLeast(0)
    val occupiedList = occupied.toList()
    val reservedList = reserved.toList()
    // The main axis is outer, so the first free spot is found line by line. Example: crossSize 4
    // and width 2 (Vertical) try x 0, 1, 2 at y 0, then at y 1. If nothing is free within the
    // bound, (0, 0) is returned.
    for (main in 0..100000) {
        for (cross in 0..maxOffset) {
            val candidate = when (direction) {
                Direction.Vertical -> GridRect(cross, main, width, height)
                Direction.Horizontal -> GridRect(main, cross, width, height)
            }
            // A candidate must avoid both occupied and reserved rectangles.
            if (occupiedList.none { it.overlaps(candidate) } && reservedList.none { it.overlaps(candidate) }) {
                return candidate
            }
        }
    }
    return GridRect(0, 0, width, height)
}

/**
 * These getters read the settings flow, not mutableSettings, and give an empty list or null for
 * unknown keys.
 */
fun SettingsRepository.getGameCompanions(gameKey: String): List<String> =
    settings.value.gameCompanionMap[gameKey] ?: emptyList()

fun SettingsRepository.getGameCore(gameKey: String): String? =
    settings.value.gameCoreMap[gameKey]

fun SettingsRepository.getGameEmulator(gameKey: String): String? =
    settings.value.gameEmulatorMap[gameKey]

fun SettingsRepository.getGameCommand(gameKey: String): String? =
    settings.value.gameCommandMap[gameKey]

/**
 * Only a LoadFailed state carries a message; every other state gives null.
 */
fun errorMessageOf(state: LoadState): String? =
    (state as? LoadFailed)?.message

fun SettingsRepository.getSystemEmulator(system: String): String? =
    settings.value.systemEmulatorMap[system]

fun SettingsRepository.unhideGame(key: String) {
    // Unlike unhideGames, this writes "[]" when the last game is unhidden instead of removing the
    // key.
    val hidden = mutableSettings.value.hiddenGames - key
    mutableSettings.value = mutableSettings.value.copy(hiddenGames = hidden)
    prefs.edit().putString("hidden_games", JSONArray(hidden.toList()).toString()).apply()
}

fun getArtDetector(context: Context): MediaScanner? {
    val app = context.applicationContext
    // Any application implementing ArtDetectorHost must be a BrirevanApplication, or the cast
    // throws.
    if (app !is ArtDetectorHost) {
        return null
    }
    return (app as BrirevanApplication).jarnArtDetectorProvider.get()
}

fun getDraneNor(context: Context): VideoCacheManager? {
    val app = context.applicationContext
    // Any application implementing InputToolsHost must be a BrirevanApplication, or the cast
    // throws.
    if (app !is InputToolsHost) {
        return null
    }
    return (app as BrirevanApplication).jarnDraneNorProvider.get()
}

fun getLibraryData(context: Context): GameRepository? {
    val app = context.applicationContext
    // LibraryHost gates both library data and library setup; the application must also be a
    // BrirevanApplication.
    if (app !is LibraryHost) {
        return null
    }
    return (app as BrirevanApplication).jarnLibraryDataProvider.get()
}

fun getLibrarySetup(context: Context): LibrarySetup? {
    val app = context.applicationContext
    // Applications without LibraryHost get null. Otherwise the setup comes from the provider's
    // get() on each call.
    if (app !is LibraryHost) {
        return null
    }
    return (app as BrirevanApplication).jarnLibrarySetupProvider.get()
}

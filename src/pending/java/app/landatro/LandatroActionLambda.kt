/*
 * Bundles many unrelated UI callbacks into one zero-argument function class. Each instance carries
 * an integer kind and five untyped slots that the caller must fill before invoking. invoke
 * dispatches on kind, casts each slot to the type that branch expects and runs that branch's work.
 * Most branches return Unit, but kind 11 returns a CanvasStageStatus or null, kind 13 returns a
 * SectionIndex item and kind 14 returns a Boolean. A slot holding the wrong type fails with
 * ClassCastException when invoked, not when set.
 */
package app.landatro

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import app.audio.PackDraft
import app.audio.RepoNames
import app.canvas.CanvasStageStatus
import app.canvas.CanvasTouchState
import app.canvas.JarnCanvasPage
import app.coroutines.CleanerViewModel
import app.emulator.GameFolderRepository
import app.esde.AppUtils
import app.index.ContextCallback
import app.index.IndexFamily
import app.launcher.FrontendUtils
import app.launcher.SetupPreferences
import app.launcher.SetupStepper
import app.launcher.model.AppItem
import app.launcher.model.EsdeArtItem
import app.launcher.model.FolderItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import app.launcher.model.WidgetItem
import app.launcher.model2.AppInfo
import app.launcher4.DisplayTarget
import app.launcher4.IconPackLoader2
import app.launcher4.NameStore
import app.library5.CardFileMove
import app.library5.DiskColorCache
import app.library5.FirstRunState
import app.library5.LanesFocus
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryListConfig
import app.library5.LibraryThemeListState
import app.library5.PendingAction
import app.library5.SectionIndex
import app.actions.PlaybackController
import app.prefs.CompleteStep
import app.prefs.PrefsState
import app.providers.AppViewModel
import app.scroll.HapticSelectionState
import app.shell.NoticePoster
import app.refresh.indicator.ColorTheme
import app.themeeditor.ColorLookupLambda
import java.util.Locale
import brian.home.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind picks the branch in invoke: 0 to 15 have their own branches, and every other value falls to
 * the final else branch, which expects the theme-lookup slots.
 */
class LandatroActionLambda(
    val kind: Int,
) : () -> Any? {
    /**
     * The meaning of each slot depends only on kind, and branches read them in different orders:
     * kind 0 reads first as a repo URL, while kind 13 reads it as a SectionIndex.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var state: Any? = null

    override fun invoke(): Any? {
        return when (kind) {
            // If the view model's platform state equals the URL, its progress is reset first. The
            // URL is then filtered out of the in-memory list, and the filtered list is saved as
            // the jingle_repos set.
            0 -> {
                val url = first as String
                val repository = second as CleanerViewModel
                val platform = third as State<*>
                val prefs = fourth as SharedPreferences
                val repos = state as MutableState<List<String>>
                if (platform.value == url) repository.resetProgress()
                val filtered = repos.value.filter { it != url }
                repos.value = filtered
                // Stored as a Set, so list order is lost in prefs; only the MutableState keeps the
                // order.
                prefs.edit { putStringSet("jingle_repos", filtered.toSet()) }
                // Also drop it from the downloaded repos.
                val store = repository.store
                // Removing a URL that was never downloaded leaves the copied set unchanged, and
                // the same set is still written back.
                val downloaded = store.downloadedRepos().toMutableSet()
                downloaded.remove(url)
                store.prefs.edit { putStringSet("jingle_downloaded_repos", downloaded) }
                repository.downloadedState.value = store.downloadedRepos()
                Unit
            }

            // An already selected entry wins. Otherwise the saved folder is used only if a
            // persisted read permission exists for exactly that URI string. If neither holds,
            // onboarding is shown.
            1 -> {
                val onEnterThemes = first as (
                    String?,
                    Boolean,
                    String?,
                    String?,
                ) -> Unit
                val context = second as Context
                val selected = state as MutableState<Triple<*, String?, String?>?>
                val savedFolder = third as State<*>
                val showOnboarding = fourth as MutableState<Boolean>
                // The first Triple component is ignored. The folder is passed both as the first
                // argument and as the third argument, with the pack name last; the early return
                // leaves invoke itself.
                selected.value?.let { (_, packName, folder) ->
                    onEnterThemes(folder, true, folder, packName)
                    return Unit
                }
                val saved = savedFolder.value as String?
                if (saved != null && context.contentResolver.persistedUriPermissions.any { perm ->
                        perm.uri.toString() == saved && perm.isReadPermission
                    }
                ) {
                    onEnterThemes(saved, true, null, null)
                } else {
                    // Stale (moved / revoked) or nothing set: show the setup.
                    showOnboarding.value = true
                }
                Unit
            }

            // The coroutine starts only when a selection exists and IndexFamily reports no run in
            // progress. Otherwise the call is dropped without feedback.
            2 -> {
                val onSelect = first as String?
                val coroutineScope = second as CoroutineScope
                val context = third as ContextCallback
                val launchRepo = fourth as (String) -> Unit
                val wizard = state as String?
                if (onSelect != null && !IndexFamily.isInProgress) {
                    coroutineScope.launch { context.SystemCoroutine(onSelect, launchRepo, wizard) }
                }
                Unit
            }

            // The persistable read grant is taken before launchRepo and wizard run. If
            // takePersistableUriPermission throws because the URI carries no persistable grant,
            // neither callback runs.
            3 -> {
                val coroutineScope = second as CoroutineScope
                val launchRepo = third as (String) -> Unit
                val context = fourth as Context
                val chosen = first as String
                val wizard = state as (() -> Unit)
                coroutineScope.launch {
                    context.contentResolver.takePersistableUriPermission(
                        chosen.toUri(),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                    launchRepo(chosen)
                    wizard()
                }
                Unit
            }

            // On a CompleteStep, the setup_completed flag is written, the HapticSelectionState is
            // closed and the library is entered. Any other step only advances the stepper.
            4 -> {
                val setupPreferences = first as SetupPreferences
                val coroutineScope = second as HapticSelectionState
                val onEnterLibrary = third as (() -> Unit)
                val wizard = fourth as SetupStepper
                when ((state as MutableState<*>).value) {
                    is CompleteStep -> {
                        setupPreferences.prefs.edit { putBoolean("setup_completed", true) }
                        coroutineScope.close()
                        onEnterLibrary()
                    }
                    else -> wizard.advance()
                }
                Unit
            }

            // packageName only selects the display: packages in systemTopScreenSet go to the
            // primary display, and all others go to the current one. The launch itself uses the
            // string from the fourth slot, and requestKey runs afterwards.
            5 -> {
                val packageName = first as String
                val context = second as Context
                val prefs = third as State<*>
                val audioStream = fourth as String
                val requestKey = state as (() -> Unit)
                val target = if ((prefs.value as PrefsState).systemTopScreenSet.contains(packageName)) {
                    DisplayTarget.PRIMARY_DISPLAY
                } else {
                    DisplayTarget.CURRENT_DISPLAY
                }
                AppUtils.launchApp(context, audioStream, target, null)
                requestKey()
                Unit
            }

            // reloadAccounts receives a new set, which is the current set minus this package name,
            // or the same contents if the name was absent. The MutableState is not changed, and
            // the pending Uri is cleared afterwards.
            6 -> {
                val reloadAccounts = first as (Set<String>, () -> Unit) -> Unit
                val player = second as AppInfo
                val onNavigateToAppPicker = third as (() -> Unit)
                val refreshGate = state as MutableState<Set<String>>
                val getIntent = fourth as MutableState<Uri?>
                reloadAccounts(refreshGate.value - player.packageName, onNavigateToAppPicker)
                getIntent.value = null
                Unit
            }

            7 -> {
                val titleKey = first as String?
                val nameStore = second as NameStore
                val id = third as String
                val exec = fourth as () -> Unit
                val token = state as MutableState<String>
                // Trimming means "  Foo  " is stored as "Foo", and an all-whitespace entry becomes
                // empty, so it removes the override. exec runs on both paths.
                val trimmed = token.value.trim()
                // An empty name or one equal to the title clears the override; anything else is stored.
                if (trimmed == titleKey || trimmed.isEmpty()) {
                    nameStore.removeName(id)
                } else {
                    nameStore.setName(id, trimmed)
                }
                exec()
                Unit
            }

            // Both callbacks run in order before setup_completed is read. That flag defaults to
            // false when absent, in which case onEnterLibrary runs.
            8 -> {
                val wizard = first as () -> Unit
                val wizard2 = second as () -> Unit
                val setupPreferences = third as SetupPreferences
                val viewModel = fourth as AppViewModel
                val onEnterLibrary = state as (() -> Unit)
                wizard()
                wizard2()
                if (setupPreferences.prefs.getBoolean("setup_completed", false)) {
                    viewModel.finishSetup()
                } else {
                    onEnterLibrary()
                }
                Unit
            }

            // The draft passes only if all of these hold: the pack and file names pass
            // isValidFileName, the game name is non-blank and at most 140 characters, and the
            // trimmed, lowercased platform matches SLUG_PATTERN. The file name must also have no
            // dot or end in an AUDIO_EXTENSIONS extension, and the audio URI must be non-blank.
            // For example, "theme.MP3" passes if "mp3" is listed, and "theme" passes with no dot.
            9 -> {
                val playbackController = second as PackDraft
                val onBgmSelected = first as String?
                val player = third as (String) -> Unit
                val getIntent = fourth as PlaybackController
                val trackOptions = state as (() -> Unit)
                val gameName = playbackController.gameName
                val validSha = RepoNames.isValidFileName(playbackController.packName) &&
                    gameName.isNotBlank() &&
                    gameName.length <= 140 &&
                    playbackController.platform.trim().lowercase(Locale.ROOT).matches(RepoNames.SLUG_PATTERN) &&
                    RepoNames.isValidFileName(playbackController.fileName) &&
                    (!playbackController.fileName.trim().contains('.') ||
                        playbackController.fileName
                            .trim()
                            .substringAfterLast('.')
                            .lowercase(Locale.ROOT) in RepoNames.AUDIO_EXTENSIONS) &&
                    playbackController.audioUri.isNotBlank()
                // An invalid draft posts a notice and returns before anything is played.
                if (!validSha) {
                    NoticePoster.postNotice(R.string.calvivio_audio_pack_invalid)
                    return Unit
                }
                // The URI comes from first, falling back to the controller's bgmUri. When both are
                // null, trackOptions runs and nothing is played.
                val audioUri = onBgmSelected ?: getIntent.bgmUri ?: run {
                    trackOptions()
                    return Unit
                }
                player(audioUri)
                Unit
            }

            // onSave runs only after the suspend reset returns, so if the reset throws, onSave is
            // skipped.
            10 -> {
                val jingleDir = second as CoroutineScope
                val resolver = third as GameFolderRepository
                val file = first as String
                val reloadAccounts = fourth as Uri
                val onSave = state as (() -> Unit)
                jingleDir.launch {
                    resolver.resetUrisToDefaults(file, reloadAccounts)
                    onSave()
                }
                Unit
            }

            // A status is built only when the state Boolean is true, the touch state is active and
            // a page is present. The tile id comes from the live session, falling back to the
            // saved id. The branch returns null if the id, its display size or its layout item is
            // missing.
            11 -> {
                val launchRepo = first as CanvasTouchState
                val listState = second as State<*>
                val slot = third as State<*>
                val drawState = fourth as State<*>
                val platform = state as State<*>
                val jarnCanvasPage = slot.value as JarnCanvasPage?
                val pageCount = (listState.value as Number).toInt()
                val savedId1 = drawState.value as String?
                val colSpan: Int
                val rowSpan: Int
                if (platform.value as Boolean && launchRepo.isActive && jarnCanvasPage != null) {
                    val layout = jarnCanvasPage.layout
                    val activeSession = launchRepo.session
                    val tileId = activeSession?.itemId ?: savedId1 ?: return null
                    val sizes = launchRepo.getDisplayMap(layout)
                    val tile = sizes[tileId] ?: return null
                    val item =
                        layout.items.firstOrNull { it.id == tileId } ?: return null
                    // Only app, folder and ROM items get a name, looked up in the page's maps.
                    // Every other type gets null.
                    val name = when (item) {
                        is AppItem -> jarnCanvasPage.apps[item.packageName]?.label
                        is FolderItem -> jarnCanvasPage.folders[item.folderId]?.name
                        is RomItem -> jarnCanvasPage.roms[item.romKey]?.title
                        else -> null
                    }
                    // Types not listed, including app, folder and ROM items, fall back to the
                    // generic stage tile string.
                    val tileNameRes = when (item) {
                        is WidgetItem -> R.string.calvivio_canvas_tile_widget
                        is RssLauncherItem -> R.string.calvivio_canvas_tile_rss
                        is RssMusicItem -> R.string.calvivio_canvas_stage_music
                        is EsdeArtItem -> R.string.calvivio_canvas_tile_art
                        is PhotoItem -> R.string.calvivio_canvas_tile_photo
                        is LastPlayedItem -> R.string.calvivio_canvas_tile_last_played
                        else -> R.string.calvivio_canvas_stage_tile
                    }
                    colSpan = tile.colSpan
                    rowSpan = tile.rowSpan
                    // The page index is zero-based, so index 0 is reported as page 1 of pageCount.
                    val pageNumber = jarnCanvasPage.index + 1
                    // holding is false when the tile id came from the saved value rather than a
                    // session.
                    val holding = launchRepo.session != null
                    return CanvasStageStatus(
                        name,
                        tileNameRes,
                        colSpan,
                        rowSpan,
                        pageNumber,
                        pageCount,
                        holding,
                    )
                } else {
                    return null
                }
            }

            // Revalidation runs in a new coroutine, so invoke returns at once, and the packs state
            // is handed over rather than updated here.
            12 -> {
                val scope = first as CoroutineScope
                val resolver = second as IconPackLoader2
                val requestKey = third as (() -> Unit)
                val callback = fourth as (String) -> Unit
                val packs = state as MutableState<*>
                scope.launch {
                    resolver.revalidateInstalledPacks(requestKey, callback, packs)
                }
                Unit
            }

            // While the state Boolean is true, the animated value is used; otherwise the card
            // move's index is used. The value is rounded and clamped to the index range of the
            // list in third. For example, 2.6 rounds to 3, which becomes 2 for a three-element
            // list.
            13 -> {
                val entries = first as SectionIndex
                val animatedValue = second as AnimatedValueScope
                val instance = third as List<*>
                val platform = state as State<*>
                val load = fourth as State<*>
                val scrollOp = entries.items
                val fraction = if (platform.value as Boolean) {
                    (animatedValue.value as Number).toFloat()
                } else {
                    (load.value as CardFileMove).index
                }
                scrollOp[fraction.roundToInt().coerceIn(0, instance.size - 1)]
            }

            // Focus is requested only when implies returns true for the three flags. An exception
            // during lookup or requestFocus yields false. First run is marked done only after a
            // successful move, so a failed attempt leaves it set.
            14 -> {
                val p = first as PendingAction
                val q = second as ColorTheme
                val bundle = fourth as LanesFocus
                val getSSBashTest = state as LibraryGame
                val launchNeeded = FrontendUtils.implies(
                    p.running,
                    q.isDarkTheme,
                    FirstRunState.isFirstRun(),
                )
                if (launchNeeded) {
                    val moved = runCatching { bundle.requesterFor(getSSBashTest.id).requestFocus() }.getOrDefault(false)
                    if (moved) FirstRunState.markFirstRunDone()
                    moved
                } else {
                    false
                }
            }

            // Equal strings pass the fourth slot to identityOf and discard the result. Otherwise,
            // first is stored in the MutableState.
            15 -> {
                val intent = first as String
                val message = second as String
                val intent2 = third as LibraryListConfig<*>
                val timeString = fourth
                val sourceId = state as MutableState<String>
                if (intent == message) {
                    @Suppress("UNCHECKED_CAST")
                    (intent2 as LibraryListConfig<Any?>)
                        .identityOf(timeString)
                } else {
                    sourceId.value = intent
                }
                Unit
            }

            else -> {
                // This is reached for any kind not matched above, and it replaces the theme list's
                // query with a new ColorLookupLambda.
                val themeLookup = first as LibraryThemeListState
                val highlightPlatform = second as Map<*, *>
                val flush = third as State<*>
                val dpadRepeat = fourth as State<*>
                val backlogJobs = state as DiskColorCache
                themeLookup.query.value = ColorLookupLambda(
                        colorMap = highlightPlatform,
                        stateValue = flush,
                        scaleState = dpadRepeat,
                        palette = backlogJobs,
                    )
                Unit
            }
        }
    }
}

/*
 * Runs one of fourteen callback bodies chosen by lambdaId, so a single Function1 class can serve
 * as list builder, layout placer, key binder, settings writer, canvas action handler or search.
 * Each branch casts the six capture fields and its argument p1 to the types that branch expects,
 * then works through MutableState values, view models, repositories or launched coroutines.
 * Callers construct an instance with the id, assign the capture fields that branch reads, and only
 * then hand it to code that invokes it. Most branches return Unit after their side effects; branch
 * 9 and the default branch may return null or a computed value. A capture whose type does not
 * match the branch's cast fails with a ClassCastException at invocation, not at construction.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.actions.DeviceStats
import canvas.ui.CanvasAddOptionType
import app.box.BoxLayoutPolicy
import app.box.BoxMeasurePolicies
import app.canvas.AppOptions2
import app.canvas.ArtMedia
import app.canvas.CanvasColors
import app.canvas.CanvasLayoutAction
import app.canvas.ChannelHolder
import app.canvas.ConfirmRemove
import app.canvas.JarnCanvasPage
import app.canvas.RebindWidgetRequest
import config.ConfigStore
import app.editor.CanvasEditorViewModel
import app.fields.ConfigFieldKind
import app.faq.FloatyPanelContent
import app.floaty.FloatyResetItem
import app.faq.FloatySettings
import app.faq.FloatyStrings
import app.floaty.floatyToggleItem
import app.floaty.focusableFloatyToggleItem
import app.folders.addSystemFolderMapping
import app.input.ActionType
import app.input.KeyBindingTable
import app.keys.IndexKeyLambda
import app.launcher.GameStore
import app.launcher.LauncherUtils
import app.launcher.QueryDispatcher
import app.launcher.JalvoTec
import app.launcher.SettingsLoader
import app.launcher.model.CanvasItem
import app.launcher.model.ContentScale2
import app.launcher.model.EntryMatcher
import app.launcher.model.EsdeArtItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import app.launcher.model.WidgetItem
import app.layout2.LayoutRepository
import ui.lazy.ComposeScope
import app.library.findNextCanvas
import app.library.persistFolderAccess
import app.library.CommonKt
import app.launcher4.ManagerContainer
import app.playback.RssPlaybackChecks
import app.coroutines.ToggleViewModel
import app.prefs.Game
import app.prefs.GameInfo
import app.prefs.PrefsState
import app.prefs.ScreensaverBehavior
import app.prefs.System
import app.prefs.SystemFolderMapping
import app.prefs.WallpaperState
import app.presentation.PresentationHolder
import app.ui.compose2.FocusController
import app.ui.compose2.LazyItemContent
import app.rss.PlayPauseState
import app.ui.compose2.PlayerFocusAction
import app.ui.compose2.RssFeed
import app.ui.compose2.RssItem
import app.rss.RssItemAction
import app.rss.RssListState
import app.ui.compose2.RssPlayback
import app.search.RunBoundaryCheck
import app.pritenex.ComposableSpecHolder
import app.pritenex.MainViewModel
import app.settings.FolderScanInProgress
import app.systems2.TextHighlightLambda
import app.tasks.CoroutineLauncher
import app.tasks.LaunchScope
import app.library5.InputFieldState
import db.ComposeLambda
import app.canvas3.CanvasViewModel
import java.io.File
import java.util.UUID
import brian.home.MainActivity
import brian.home.R
import kotlin.jvm.internal.Ref

// Shared callback class; lambdaId selects which callback body runs.
class HomeScreenLambda : Function1<Any?, Any?> {

    /**
     * Sets only the branch id; the six capture fields stay null until the caller assigns the ones
     * that branch reads, and that must happen before the first invoke.
     */
    constructor(lambdaId: Int) {
        this.lambdaId = lambdaId
    }

    /**
     * Binds branch 12, the canvas add-option handler, and stores its five MutableState flags and
     * the CanvasViewModel in one step, so no separate assignment is needed before invoke.
     */
    constructor(
        firstState: MutableState<*>,
        items: CanvasViewModel,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        fifthState: MutableState<*>
    ) {
        this.lambdaId = 12
        this.firstState = firstState
        this.items = items
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.fifthState = fifthState
    }

    /**
     * p1 is the only per-call input, and its type depends on the branch: a ComposeScope, a
     * placement scope, a KeyBindingTable, a GameInfo, a String, a Uri, an Int, a Boolean, a
     * CanvasLayoutAction or a CanvasAddOptionType. Everything else comes from the capture fields.
     */
    override fun invoke(p1: Any?): Any? {
        // Any lambdaId outside 0 to 12, negative ones included, falls through to the else branch
        // at the end.
        when (lambdaId) {
            // Builds the home list into the scope. Two rows are always added first, then one of
            // three layouts is chosen by showFolders and by whether the layout state is empty.
            0 -> {
                val allItems = items as List<*>
                val layoutState = firstState as MutableState<*>
                val showFolders = secondState as MutableState<*>
                val viewModelRef = thirdState as MutableState<*>
                val esdeGameRef = fourthState as MutableState<*>
                val canvasRef = fifthState as MutableState<*>
                val projection = p1 as ComposeScope
                ComposeScope.addItem(
                    projection,
                    null,
                    composableLambdaInstance(-1775107497, true, ScreenContentLambda(0).apply { state = layoutState }),
                    3
                )
                ComposeScope.addItem(
                    projection,
                    null,
                    composableLambdaInstance(756719360, true, ScreenContentLambda(1).apply { state = showFolders }),
                    3
                )
                // showFolders must hold a Boolean, because any other value makes this cast throw.
                if (showFolders.value as Boolean) {
                    // The view-model row appears only when the layout has content, but the
                    // ComposeLambdaHost row below is added either way while folders are shown.
                    if (!HomeLayoutChecks.isEmptyLayout(layoutState)) {
                        ComposeScope.addItem(
                            projection,
                            null,
                            composableLambdaInstance(-1605196255, true, ScreenContentLambda(2).apply { state = viewModelRef }),
                            3
                        )
                    }
                    ComposeScope.addItem(
                        projection,
                        null,
                        composableLambdaInstance(
                            -1046448804,
                            true,
                            ComposeLambdaHost(0).apply {
                                capture1 = layoutState
                                capture2 = viewModelRef
                                capture3 = esdeGameRef
                                capture4 = canvasRef
                            }
                        ),
                        3
                    )
                } else if (HomeLayoutChecks.isEmptyLayout(layoutState)) {
                    // Empty layout without folders: a fixed header, then up to eight of the list's
                    // first entries, each drawn by ComposeSlotLambda. A 12-entry list yields 8
                    // rows, a 3-entry list yields 3, and an empty list leaves only the header.
                    ComposeScope.addItem(projection, null, HomeComposables.firstLambda, 3)
                    val recentItems = allItems.take(8)
                    ComposeScope.addItems(
                        projection,
                        recentItems.size,
                        null,
                        composableLambdaInstance(
                            -1662060977,
                            true,
                            ComposeSlotLambda(0).apply {
                                firstCapture = recentItems
                                secondCapture = esdeGameRef
                            }
                        ),
                        6
                    )
                } else {
                    // Non-empty layout without folders: a different header and at most four
                    // entries, so the same 12-entry list gives 4 rows. Unlike the eight-row case,
                    // canvasRef is captured here as well.
                    ComposeScope.addItem(projection, null, HomeComposables.secondLambda, 3)
                    val recentItems = allItems.take(4)
                    ComposeScope.addItems(
                        projection,
                        recentItems.size,
                        null,
                        composableLambdaInstance(
                            -1525653530,
                            true,
                            ComposeLambda3(0).apply {
                                capturedA = recentItems
                                capturedB = esdeGameRef
                                capturedC = canvasRef
                            }
                        ),
                        6
                    )
                }
                return Unit
            }
            // Placement step of a box-style layout. It positions each measured Placeable using the
            // box size and alignment worked out during measurement.
            1 -> {
                // placeables and measuredChildren are parallel, so index i in one must match index
                // i in the other. measuredChildren must be at least as long as placeables, or the
                // lookup below throws.
                val placeables = firstState as Array<Placeable>
                val measuredChildren = items as List<*>
                val measureScope = secondState as MeasureScope
                // The box width and height arrive through IntRef holders, so the measure pass can
                // write them and this placement pass reads the final values through element.
                val boxWidth = thirdState as Ref.IntRef
                val boxHeight = fourthState as Ref.IntRef
                val boxPolicy = fifthState as BoxLayoutPolicy
                val placementScope = p1 as Placeable.PlacementScope
                placeables.forEachIndexed { index, placeable ->
                    BoxMeasurePolicies.place(
                        placementScope,
                        placeable,
                        measuredChildren[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        boxPolicy.alignment
                    )
                }
                return Unit
            }
            // Fills the key binding table for the focused RSS row. The Confirm hint and the
            // Context action depend on whether an item, a feed or neither is focused. Menu is then
            // bound in every case, and Search is bound only when there is playback.
            2 -> {
                val item = items as RssItem?
                val playback = firstState as RssPlayback?
                val feed = secondState as RssFeed?
                val listId = thirdState as String?
                val onAction = fourthState as ((Any?) -> Any?)?
                val focusController = fifthState as FocusController?
                val keyBindingTable = p1 as KeyBindingTable
                // The Context hint text is shared by the item case and the feed case; only the
                // attached action differs.
                val hintRes = R.string.calvivio_hint_context
                if (item != null) {
                    // An audio-only item gets Play or Pause, and any item with video, or with no
                    // audio, gets Read. Pause is chosen only when this item is the playback's
                    // current item and playback reports isPlaying, so while a different item plays
                    // this one still shows Play.
                    val action = if (item.hasAudio() && !item.hasVideo()) {
                        val playState = if (RssPlaybackChecks.isCurrentItem(playback, item) && playback != null && playback.isPlaying) {
                            PlayPauseState.Pause
                        } else {
                            PlayPauseState.Play
                        }
                        if (playState == PlayPauseState.Pause) RssItemAction.Pause else RssItemAction.Play
                    } else {
                        RssItemAction.Read
                    }
                    // The hint resource follows the action's ordinal: 0 gives the read hint, 1 the
                    // play hint and 2 the pause hint. Reordering the RssItemAction constants would
                    // change which hint is shown.
                    val labelRes = when (action.ordinal) {
                        0 -> R.string.calvivio_rss_hint_read
                        1 -> R.string.calvivio_rss_hint_play
                        2 -> R.string.calvivio_rss_hint_pause
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    keyBindingTable.bindDefault(ActionType.Confirm, labelRes)
                    // Context on an item runs ActionInvoker2 variant 27 with onAction and the item
                    // captured. The feed branch below uses variant 28 with the feed instead.
                    KeyBindingTable.bind(
                        keyBindingTable,
                        ActionType.Context,
                        hintRes,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ActionInvoker2(27).apply {
                            first = onAction
                            second = item
                        },
                        124
                    )
                } else if (feed != null) {
                    // A feed with no focused item shows the select hint on Confirm.
                    keyBindingTable.bindDefault(ActionType.Confirm, R.string.calvivio_rss_hint_select)
                    KeyBindingTable.bind(
                        keyBindingTable,
                        ActionType.Context,
                        hintRes,
                        false,
                        null,
                        null,
                        null,
                        null,
                        ActionInvoker2(28).apply {
                            first = onAction
                            second = feed
                        },
                        124
                    )
                } else if (listId != "player") {
                    // With neither an item nor a feed, Confirm is bound only when the list id is
                    // not "player". A null listId also counts as not "player", so only the player
                    // list gets no Confirm hint here.
                    keyBindingTable.bindDefault(ActionType.Confirm, R.string.calvivio_rss_hint_select)
                }
                // Menu is bound whatever is focused, and it passes onAction through
                // ConstantCallbackAction variant 5.
                KeyBindingTable.bind(
                    keyBindingTable,
                    ActionType.Menu,
                    R.string.calvivio_rss_hint_menu,
                    false,
                    null,
                    null,
                    null,
                    null,
                    ConstantCallbackAction(5).apply { callback = onAction },
                    124
                )
                // Search moves focus to the player only when a playback object exists, and it uses
                // PlayerFocusAction with the shared focus controller.
                if (playback != null) {
                    KeyBindingTable.bind(
                        keyBindingTable,
                        ActionType.Search,
                        R.string.calvivio_rss_hint_player,
                        false,
                        null,
                        null,
                        null,
                        null,
                        PlayerFocusAction(1).apply { controller = focusController },
                        124
                    )
                }
                return Unit
            }
            // Builds the RSS rail: a keyed group for folders, a keyed group for podcasts, then a
            // fixed add entry under the key "rail:add".
            3 -> {
                val folders = items as List<*>
                val podcasts = firstState as List<*>
                val focusController = secondState as FocusController?
                val listState = thirdState as RssListState?
                val onFeedAction = fourthState as ((Any?) -> Any?)?
                val onAdd = fifthState as (() -> Any?)?
                val lazyListScope = p1 as ComposeScope
                // Each group gets its own QueryDispatcher, 25 for folders and 26 for podcasts.
                // ItemKeyLambda pairs that dispatcher with the matching list.
                val folderKey = QueryDispatcher(25)
                lazyListScope.addKeyedItems(
                    folders.size,
                    ItemKeyLambda(9).apply {
                        keySelector = folderKey
                        keyItems = folders
                    },
                    ListItemGetter(13).apply { items = folders },
                    composableLambdaInstance(
                        802480018,
                        true,
                        LazyItemContent(0).apply {
                            items = folders
                            holder = focusController
                            selected = listState
                            onClick = onFeedAction
                        }
                    )
                )
                val podcastKey = QueryDispatcher(26)
                lazyListScope.addKeyedItems(
                    podcasts.size,
                    ItemKeyLambda(10).apply {
                        keySelector = podcastKey
                        keyItems = podcasts
                    },
                    ListItemGetter(14).apply { items = podcasts },
                    composableLambdaInstance(
                        802480018,
                        true,
                        LazyItemContent(1).apply {
                            items = podcasts
                            holder = focusController
                            selected = listState
                            onClick = onFeedAction
                        }
                    )
                )
                // The add entry is added after both groups and gets the focus controller and
                // onAdd, which may be null.
                ComposeScope.addItem(
                    lazyListScope,
                    "rail:add",
                    composableLambdaInstance(
                        1550454993,
                        true,
                        ScreenRailLambda(5).apply {
                            captured1 = focusController
                            captured2 = onAdd
                        }
                    ),
                    2
                )
                return Unit
            }
            // Dismisses the current presentation and restores home state in a fixed order. The
            // steps are dismiss, recompute the wallpaper level, an optional game resume, the
            // finish callback, then an optional power-off.
            4 -> {
                val activity = items as MainActivity
                val onDismiss = firstState as (Any?) -> Any?
                val specHolder = secondState as ComposableSpecHolder
                val onFinished = thirdState as (Any?) -> Any?
                val settingsLoader = fourthState as SettingsLoader
                val powerToggle = fifthState as ToggleViewModel
                activity.managers.feature.overlay
                PresentationHolder.dismissCurrent()
                // onDismiss and onFinished both receive false. onDismiss runs before any state
                // below changes, and onFinished runs only after the resume decision.
                onDismiss(false)
                val locked = specHolder.locked
                val helper = specHolder.settingsLoader
                // The level comes from the current PrefsState, using lockedLevel when
                // specHolder.locked is true and defaultLevel otherwise. It is the one computed
                // value passed into the wallpaper copy below.
                val level = if (locked) {
                    val state = helper.settings.source.value as PrefsState
                    state.lockedLevel()
                } else {
                    val state = helper.settings.source.value as PrefsState
                    state.defaultLevel()
                }
                // The holder's pending request is dropped here, so it is not carried past this
                // dismissal.
                specHolder.pendingRequest = null
                val wallpaperState = specHolder.wallpaperState
                // copyWith receives the old state, a list of fixed replacement values and a final
                // mask argument. Of these, only level is computed in this branch.
                wallpaperState.value = WallpaperState.copyWith(
                    wallpaperState.value as WallpaperState,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    level,
                    0.0f,
                    null,
                    0,
                    0.0f,
                    0L,
                    false,
                    null,
                    0,
                    0,
                    false,
                    null,
                    false,
                    0.0f,
                    null,
                    false,
                    false,
                    false,
                    534773247
                )
                val launcher = specHolder.launcher
                val settings = launcher.repository.settings
                // A resume is tried only when the launcher can launch and is enabled. autoLaunch
                // combined with autoResume is checked first, and otherwise resumeOnIdle alone is
                // enough. Both paths need a non-null romPath, which is wrapped in a System and
                // resolved, and a null resolution skips launchStage.
                if (launcher.canLaunch() && launcher.enabled) {
                    val resolvedSystem = if (launcher.autoLaunch && (settings.source.value as PrefsState).autoResume) {
                        val systemPath = launcher.romPath
                        if (systemPath != null) {
                            launcher.resolveSystem(System().apply { path = systemPath })
                        } else {
                            null
                        }
                    } else if ((settings.source.value as PrefsState).resumeOnIdle) {
                        val systemPath = launcher.romPath
                        if (systemPath != null) {
                            launcher.resolveSystem(System().apply { path = systemPath })
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (resolvedSystem != null) {
                        launcher.launchStage(resolvedSystem)
                    }
                }
                onFinished(false)
                // The screensaver behaviour is read from settingsLoader after onFinished, and only
                // PowerOff disables the power toggle.
                if ((settingsLoader.settings.source.value as PrefsState).screensaverBehavior == ScreensaverBehavior.PowerOff) {
                    powerToggle.disable()
                }
                return Unit
            }
            // Handles a game pick. It records the game as selected and opens it. For a non-null
            // game it also updates name tracking, the stored last game and the per-system ROM path
            // map.
            5 -> {
                val viewModel = items as MainViewModel
                val openRom = firstState as (Any?) -> Any?
                val managers = secondState as ManagerContainer
                val gameStore = thirdState as GameStore
                val systemKey = fourthState as String?
                val romPaths = (fifthState as JalvoTec).romPaths
                val gameInfo = p1 as GameInfo?
                viewModel.state.selectedGame.set(gameInfo)
                // openRom also receives null, so it has to cope with a cleared selection. All the
                // bookkeeping below is skipped in that case.
                openRom(gameInfo)
                if (gameInfo != null) {
                    val gamePath = gameInfo.path
                    // Only the file name of the path is recorded, so /roms/snes/a.sfc is stored as
                    // a.sfc.
                    managers.feature.nameRecorder.record(File(gamePath).name)
                    gameStore.lastGame.updateState(
                        null,
                        Game().apply {
                            systemName = gameInfo.systemName
                            path = gamePath
                        }
                    )
                    if (systemKey != null) {
                        // Map plus builds a new map with that key replaced. For example,
                        // {snes=/old.sfc} with systemKey snes and path /new.sfc becomes
                        // {snes=/new.sfc}, and other systems stay as they were. A null systemKey
                        // leaves the map untouched.
                        romPaths.value = (romPaths.value as Map<String, String>) + (systemKey to gamePath)
                    }
                }
                return Unit
            }
            // Writes the entered text into one of four MutableState<String> holders, chosen by the
            // field kind's ordinal, then calls onDone.
            6 -> {
                val fieldKind = items as ConfigFieldKind
                val onDone = fifthState as () -> Any?
                val zeroDigits = firstState as MutableState<String>
                val selectedFields = secondState as MutableState<String>
                val zeroDigitsState = thirdState as MutableState<String>
                val selectedFieldsState = fourthState as MutableState<String>
                val number = p1 as String
                // Ordinal 0 goes to zeroDigits, 1 to selectedFields, 2 to zeroDigitsState and 3 to
                // selectedFieldsState. Any other ordinal throws, and onDone runs only after a
                // write succeeds.
                when (fieldKind.ordinal) {
                    0 -> zeroDigits.value = number
                    1 -> selectedFields.value = number
                    2 -> zeroDigitsState.value = number
                    3 -> selectedFieldsState.value = number
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                onDone()
                return Unit
            }
            // Handles a folder picked for a system. It clears the pending pick, saves folder
            // access and the system-to-folder mapping, marks a scan as in progress and launches
            // the scan.
            7 -> {
                val folderUri = items as Uri
                val context = thirdState as Context
                val settingsLoader = fourthState as SettingsLoader
                val folderRefreshScope = fifthState as LaunchScope
                val pendingFolder = firstState as MutableState<String?>
                val selectionState = secondState as MutableState<Map<String, Any>>
                val systemName = p1 as String
                // The pending folder is cleared before any other step, so it is already null if a
                // later call throws.
                pendingFolder.value = null
                // DocumentsContract.getTreeDocumentId throws for a URI that is not a document
                // tree. runCatching turns that failure into null, and the raw URI string then
                // becomes the stored path instead of a storage path.
                val selectedPath = runCatching {
                    DocumentsContract.getTreeDocumentId(folderUri)
                }.getOrNull()?.let { CommonKt.toStoragePath(it) } ?: folderUri.toString()
                val selectedUri = folderUri.toString()
                val mapping = SystemFolderMapping(systemName, selectedUri, selectedPath)
                // Folder access is persisted before the mapping is added, and both calls use the
                // same systemName and URI.
                persistFolderAccess(context, settingsLoader, systemName, folderUri, true)
                addSystemFolderMapping(settingsLoader, mapping)
                val scanKey = systemName + selectedUri
                // The in-progress marker is written before the coroutine is launched. Writing the
                // same key again replaces the earlier value in the new map.
                selectionState.value = selectionState.value + (scanKey to FolderScanInProgress)
                CoroutineLauncher.launch(
                    folderRefreshScope,
                    null,
                    null,
                    TextHighlightLambda(scanKey, context, mapping, selectionState, null, 3),
                    3
                )
                return Unit
            }
            // Dispatches one canvas item menu action. Actions 0, 1, 3 and 4 close the host and
            // hand the item to a ChannelHolder callback. Actions 2, 6, 9 and 10 send a request
            // object, and actions 5, 7 and 8 rewrite the item in the layout store at the page's
            // index.
            8 -> {
                val closeHost = items as () -> Any?
                val item = firstState as CanvasItem
                val callbacks = secondState as ChannelHolder
                val sendRequest = thirdState as (Any?) -> Any?
                val layoutStore = (fourthState as CanvasEditorViewModel).layoutStore
                val page = fifthState as JarnCanvasPage
                val action = p1 as CanvasLayoutAction
                when (action.ordinal) {
                    0 -> {
                        closeHost()
                        (callbacks.onItemAction as (Any?) -> Any?)(item)
                    }
                    1 -> {
                        // For type-specific actions, an item of the wrong type gets no callback,
                        // but the host has already been closed.
                        closeHost()
                        val widgetItem = item as? WidgetItem
                        if (widgetItem != null) {
                            (callbacks.onWidgetAction as (Any?) -> Any?)(widgetItem)
                        }
                    }
                    2 -> {
                        val widgetItem = item as? WidgetItem
                        // Rebinding leaves the host open and sends only the widget id.
                        if (widgetItem != null) {
                            val id = widgetItem.widgetId
                            sendRequest(RebindWidgetRequest().apply { widgetId = id })
                        }
                    }
                    3 -> {
                        closeHost()
                        val photoItem = item as? PhotoItem
                        if (photoItem != null) {
                            (callbacks.onPhotoAction as (Any?) -> Any?)(photoItem)
                        }
                    }
                    4 -> {
                        closeHost()
                        val lastPlayedItem = item as? LastPlayedItem
                        if (lastPlayedItem != null) {
                            (callbacks.onLastPlayedAction as (Any?) -> Any?)(lastPlayedItem)
                        }
                    }
                    5 -> {
                        val lastPlayedItem = item as? LastPlayedItem
                        if (lastPlayedItem != null) {
                            val pageIndex = page.index
                            // The count steps up by one until it reaches 10, and from 10 the next
                            // value would be 11, which exceeds the limit and wraps to 3. So 4
                            // becomes 5, 9 becomes 10 and 10 becomes 3.
                            val newCount = lastPlayedItem.count() + 1
                            layoutStore.replaceItem(
                                pageIndex,
                                LastPlayedItem.copyWith(lastPlayedItem, if (newCount <= 10) newCount else 3, null, 61)
                            )
                        }
                    }
                    6 -> sendRequest(
                        ArtMedia().apply {
                            itemId = item.id
                        }
                    )
                    7 -> {
                        // For the three item types that carry a content scale, FIT becomes CROP
                        // and any other scale becomes FIT. Any other item type is written back
                        // unchanged.
                        val pageIndex = page.index
                        val updatedItem = when (item) {
                            is RomItem -> {
                                RomItem.copyWith(
                                    item,
                                    if (item.contentScale == ContentScale2.FIT) ContentScale2.CROP else ContentScale2.FIT
                                )
                            }
                            is EsdeArtItem -> {
                                EsdeArtItem.copyWith(
                                    item,
                                    null,
                                    if (item.contentScale == ContentScale2.FIT) ContentScale2.CROP else ContentScale2.FIT,
                                    null,
                                    59
                                )
                            }
                            is LastPlayedItem -> {
                                LastPlayedItem.copyWith(
                                    item,
                                    null,
                                    if (item.contentScale == ContentScale2.FIT) ContentScale2.CROP else ContentScale2.FIT,
                                    55
                                )
                            }
                            else -> item
                        }
                        layoutStore.replaceItem(pageIndex, updatedItem)
                    }
                    8 -> {
                        val artItem = item as? EsdeArtItem
                        if (artItem != null) {
                            val pageIndex = page.index
                            val tint = artItem.tintColor
                            // Switches the tint between its opaque and plain RGB forms.
                            val newTint: Long? = if (tint == null) {
                                // A missing tint becomes 0L.
                                0L
                            } else if (CanvasColors.isTintOpaque(artItem)) {
                                // When isTintOpaque accepts the item, the low 24 bits decide the
                                // result. 0 clears the tint to null, 1 becomes the fixed constant
                                // below, and any other value keeps its RGB and gets a full alpha
                                // byte.
                                val rgb = tint and 0xffffffL
                                if (rgb == 0L) {
                                    null
                                } else if (rgb == 1L) {
                                    4278190080L
                                } else {
                                    (tint and 0xffffffL) or 0xff000000L
                                }
                            } else {
                                // Otherwise the alpha byte is dropped and a zero RGB is stored as
                                // 1. For example, 0x80123456 becomes 0x123456, and 0x7F000000
                                // becomes 1.
                                if ((tint and 0xffffffL) == 0L) 1L else tint and 0xffffffL
                            }
                            layoutStore.replaceItem(
                                pageIndex,
                                EsdeArtItem.copyWith(artItem, null, null, newTint, 55)
                            )
                        }
                    }
                    9 -> sendRequest(
                        AppOptions2().apply {
                            itemId = item.id
                        }
                    )
                    10 -> sendRequest(
                        ConfirmRemove().apply {
                            itemId = item.id
                        }
                    )
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                return Unit
            }
            // Decides whether a directional move past the focused entry should switch canvas
            // pages. It returns a CanvasPageSwitch, or null when focus should stay on this page.
            9 -> {
                val page = firstState as JarnCanvasPage?
                val entry = secondState as EntryMatcher?
                val pageEntries = thirdState as Map<*, *>
                val extraEntries = items as List<*>
                val pages = fourthState as List<*>
                val switchHandler = fifthState as Function<*>?
                val direction = p1 as Int
                // Without a current page or a focused entry there is nothing to move from, so null
                // is returned.
                if (page == null || entry == null) {
                    return null
                }
                // Candidates are this page's entries plus extraEntries. Every element must be an
                // EntryMatcher, or the cast below throws.
                val candidates = pageEntries.values + extraEntries
                // Switch pages only when no other entry lies further in that direction.
                val isLastInDirection = candidates.all { candidate ->
                    val other = candidate as EntryMatcher
                    // For a positive direction, another entry blocks the switch when it starts at
                    // or after the focused entry's end. For zero or negative direction, it blocks
                    // when it ends at or before the focused start. For example, with direction 1
                    // and focus from 2 to 5, an entry starting at 6 or at 5 blocks, and one
                    // starting at 1 does not.
                    other == entry || (if (direction > 0) other.start < entry.end() else other.end() > entry.start)
                }
                if (!isLastInDirection) {
                    return null
                }
                // findNextCanvas receives the current index, the direction and the page list. A
                // null result means there is no page that way, so no switch is made.
                val nextPage = findNextCanvas(page.index, direction, pages)
                    ?: return null
                // The switch carries the handler, the target page, the direction and the focused
                // entry as its anchor.
                return CanvasPageSwitch(1).apply {
                    onSwitch = switchHandler
                    targetPage = nextPage
                    step = direction
                    anchorEntry = entry
                }
            }
            // Builds the floaty settings panel in a fixed order. The title comes first, then
            // toggles for active, konfetti, powered-off and drawer, an optional count row, the
            // bubble toggle, an optional tab section and finally reset.
            10 -> {
                val strings = items as FloatyStrings
                val floaty = firstState as FloatySettings
                val tabCount = floaty.tabCount
                val viewModel = secondState as DeviceStats
                val activeFocus = thirdState as FocusRequester
                val resetFocus = fourthState as FocusRequester
                val resetAction = fifthState as (() -> Any?)?
                val scope = p1 as ComposeScope
                ComposeScope.addItem(
                    scope,
                    "title",
                    composableLambdaInstance(-404532153, true, FloatyPanelContent(0).apply { labels = strings }),
                    2
                )
                // Only the active toggle takes a focus requester. Each toggle writes back through
                // its own DeviceStats setter.
                focusableFloatyToggleItem(
                    scope,
                    "active",
                    strings.activeRow,
                    floaty.active,
                    viewModel::setFloatyActive,
                    Modifier.focusRequester(activeFocus)
                )
                floatyToggleItem(
                    scope,
                    "konfetti",
                    strings.konfettiRow,
                    floaty.sectionKonfetti,
                    viewModel::setFloatySectionKonfetti
                )
                floatyToggleItem(
                    scope,
                    "poweredOff",
                    strings.poweredOffRow,
                    floaty.poweredOffEffect,
                    viewModel::setFloatyPoweredOffEffect
                )
                val drawerEnabled = floaty.drawerEffect
                floatyToggleItem(
                    scope,
                    "drawer",
                    strings.drawerRow,
                    drawerEnabled,
                    viewModel::setFloatyDrawerEffect
                )
                // The count row is added only while drawerEffect is true, and it captures the
                // strings, the settings and the stats model.
                if (drawerEnabled) {
                    ComposeScope.addItem(
                        scope,
                        "count",
                        composableLambdaInstance(
                            118604300,
                            true,
                            FloatyRowCopy(29).apply {
                                labels = strings
                                floatySettings = floaty
                                statsModel = viewModel
                            }
                        ),
                        2
                    )
                }
                floatyToggleItem(
                    scope,
                    "bubble",
                    strings.bubbleRow,
                    floaty.bubblePop,
                    viewModel::setFloatyBubblePop
                )
                // Tab rows need both an active floaty and at least one tab. With tabCount 3 the
                // branch adds a title plus three rows keyed by IndexKeyLambda, and with tabCount 0
                // it adds neither.
                if (floaty.active && tabCount > 0) {
                    ComposeScope.addItem(
                        scope,
                        "tabsTitle",
                        composableLambdaInstance(833648787, true, FloatyPanelContent(1).apply { labels = strings }),
                        2
                    )
                    val tabKey = IndexKeyLambda(8)
                    ComposeScope.addItems(
                        scope,
                        tabCount,
                        tabKey,
                        composableLambdaInstance(
                            1534693418,
                            true,
                            ComposeSlotLambda(2).apply {
                                firstCapture = floaty
                                secondCapture = viewModel
                            }
                        ),
                        4
                    )
                }
                // Reset is always added last and carries its own focus requester and an optional
                // reset callback.
                ComposeScope.addItem(
                    scope,
                    "reset",
                    composableLambdaInstance(
                        -780193104,
                        true,
                        FloatyResetItem(0).apply {
                            labels = strings
                            focusRequester = resetFocus
                            onReset = resetAction
                        }
                    ),
                    2
                )
                return Unit
            }
            // Launches work in the captured scope for the URI passed in, and a null URI does
            // nothing.
            11 -> {
                val receiverScope = items as LaunchScope
                val localContext = firstState as Context
                val systemGetter = secondState as ConfigStore
                val configFieldActions = thirdState as String?
                val settingsSaver = fourthState as String?
                val validator = fifthState as String?
                val zipUri = p1 as Uri?
                if (zipUri != null) {
                    // ComposeLambda receives the context, the URI, the ConfigStore and the three
                    // nullable strings in that order.
                    CoroutineLauncher.launch(
                        receiverScope,
                        null,
                        null,
                        ComposeLambda(
                            localContext,
                            zipUri,
                            systemGetter,
                            configFieldActions,
                            settingsSaver,
                            validator,
                            null
                        ),
                        3
                    )
                }
                return Unit
            }
            // Handles an add-menu choice on the canvas. Some options only raise a MutableState
            // flag, and others create an item directly.
            12 -> {
                val showWidgetPicker = firstState as MutableState<Boolean>
                val canvasViewModel = items as CanvasViewModel
                val selectedWidgetId = secondState as MutableState<Boolean>
                val showRssPicker = thirdState as MutableState<Boolean>
                val showPhotoPicker = fourthState as MutableState<Boolean>
                val showLayoutList = fifthState as MutableState<Boolean>
                val option = p1 as CanvasAddOptionType
                when (option.ordinal) {
                    // Ordinals 0, 1, 3, 4 and 7 only set their flag to true, and nothing in this
                    // branch sets a flag back to false.
                    0 -> showWidgetPicker.value = true
                    1 -> selectedWidgetId.value = true
                    // A last-played item gets a unique id starting with "last-played-", a count of
                    // 5 and CROP scale, and is placed on the current page. With no current page,
                    // nothing is added.
                    2 -> {
                        val scaleSetting = ContentScale2.CROP
                        val pageId = canvasViewModel.currentPageId()
                        if (pageId != null) {
                            val layoutRepository = canvasViewModel.repository
                            val previousArtId = "last-played-" + UUID.randomUUID()
                            LayoutRepository.placeItem(
                                layoutRepository,
                                pageId,
                                LastPlayedItem(previousArtId, 5, true, scaleSetting, null, null),
                            )
                        }
                    }
                    3 -> showRssPicker.value = true
                    4 -> showPhotoPicker.value = true
                    // RSS items go through canvasViewModel.addItem rather than placeItem, with no
                    // current-page check like the one options 2 and 8 make.
                    5 -> {
                        val addedWidget = RssLauncherItem().apply {
                            id = "rss-" + UUID.randomUUID()
                        }
                        canvasViewModel.addItem(addedWidget)
                    }
                    6 -> {
                        val widget = RssMusicItem().apply {
                            id = "rss-music-" + UUID.randomUUID()
                        }
                        canvasViewModel.addItem(widget)
                    }
                    7 -> showLayoutList.value = true
                    // A photo item starts with only an id and is placed only when a current page
                    // exists.
                    8 -> {
                        val pageId = canvasViewModel.currentPageId()
                        if (pageId != null) {
                            val layoutRepository = canvasViewModel.repository
                            val photoId = "photo-" + UUID.randomUUID()
                            LayoutRepository.placeItem(
                                layoutRepository,
                                pageId,
                                PhotoItem(photoId, null, null),
                            )
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                return Unit
            }
            else -> {
                // Default branch, used for any id outside 0 to 12. It searches rows relative to
                // the current text and returns the chosen row's text, or null.
                val rowFilter = secondState as ((Any?) -> Any?)?
                val rows = items as List<*>
                val textState = firstState as MutableState<*>
                val getRowText = fourthState as (Any?) -> Any?
                val onRowMatch = fifthState as ((Any?) -> Any?)?
                val startFromCurrent = p1 as Boolean
                // Without a filter nothing can match, so null is returned before any other capture
                // is read.
                if (rowFilter == null) {
                    return null
                }
                val inputField = thirdState as InputFieldState
                // Pending text in the input field takes precedence over the committed text state.
                val currentText = inputField.pendingText
                    ?: textState.value as String
                // selectedIndex is -1 when no row's text equals the current text, and
                // findRunBoundary receives that value unchanged.
                val selectedIndex = rows.indexOfFirst { candidate -> getRowText(candidate) == currentText }
                // findRunBoundary gets the row count, the start index, the startFromCurrent flag
                // and a RunBoundaryCheck that wraps the filter, the rows and onRowMatch. Its
                // nullable result is the index of the chosen row.
                val wrappedIndex = LauncherUtils.findRunBoundary(
                    rows.size,
                    selectedIndex,
                    startFromCurrent,
                    RunBoundaryCheck(1).apply {
                        filter = rowFilter
                        entries = rows
                        transform = onRowMatch
                    }
                )
                // A null index gives null. Otherwise getRowText converts the row at that index to
                // text, and it must return a String here.
                return wrappedIndex?.let { getRowText(rows[it.toInt()]) as String }
            }
        }
    }

    /**
     * Selects the invoke branch. It is fixed at construction, while the capture fields can be
     * reassigned.
     */
    @JvmField
    val lambdaId: Int

    /**
     * First capture slot, cast per branch. It is a MutableState in branch 0, a Placeable array in
     * branch 1, a Context in branch 11 and a JarnCanvasPage in branch 9.
     */
    @JvmField
    var firstState: Any? = null

    /**
     * Second capture slot. It is a MeasureScope in branch 1, an RssFeed in branch 2, a
     * ManagerContainer in branch 5 and a ConfigStore in branch 11.
     */
    @JvmField
    var secondState: Any? = null

    /**
     * Third capture slot. It is a box width IntRef in branch 1, a Context in branch 7, a GameStore
     * in branch 5 and an InputFieldState in the default branch.
     */
    @JvmField
    var thirdState: Any? = null

    /**
     * Fourth capture slot. It is a box height IntRef in branch 1, a SettingsLoader in branches 4
     * and 7 and a CanvasEditorViewModel in branch 8.
     */
    @JvmField
    var fourthState: Any? = null

    /**
     * Fifth capture slot. It is a BoxLayoutPolicy in branch 1, a ToggleViewModel in branch 4, a
     * JarnCanvasPage in branch 8 and a nullable callback in branches 2, 3, 9 and the default
     * branch.
     */
    @JvmField
    var fifthState: Any? = null

    /**
     * items is a List in branches 0, 1, 3, 9 and the default branch. It is a MainActivity in
     * branch 4, a Uri in branch 7, a LaunchScope in branch 11 and a CanvasViewModel in branch 12.
     */
    @JvmField
    var items: Any? = null
}

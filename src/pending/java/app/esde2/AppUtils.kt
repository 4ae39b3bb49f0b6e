@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.esde2

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import android.service.quicksettings.TileService
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.core.content.edit
import androidx.room.util.getLastInsertedRowId
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.actions.BackupManager
import app.actions.UpdateChecker
import app.canvas.CanvasLayoutCoordinates
import app.canvas.DragGestureMachine
import app.canvas.GestureAction
import app.canvas.GestureEvent
import app.canvas.GestureState
import app.canvas.SelectionController
import app.commandpanel.ProviderIdentity
import app.companion.rememberCompanionTabState
import app.datahost.BackupState
import app.datahost.BackupStateProvider
import app.errors.Failures
import app.games.GameKeys
import app.grid.GridAxis
import app.grid.GridSnapshot
import app.grid.GridSpec
import app.calvivio.CompanionFooter
import app.calvivio.CompanionPanelHost
import app.calvivio.LayoutCompanion
import app.calvivio.LayoutCompanionRegistry
import app.calvivio.NowTabDefault
import app.calvivio.NowTabState
import app.calvivio.NowTabStyle
import app.calvivio.WidthBreakpoint
import app.jingle.model.ItemRect
import app.jingle.model.MarqueePressShortcut
import app.jingle.model.ShortcutOption
import app.launcher.LocalSettingsLoader
import app.launcher.SettingsLoader
import app.launcher.model.CanvasLayout
import app.launcher.model.GestureHandler
import grid2.GridConfig
import app.launcher.model.IconTile
import app.launcher.model.KeyedItem
import app.launcher.model.KindTile
import app.launcher.model.LargeTile
import app.launcher.model.MediumTile
import app.launcher.model.SingletonItem
import app.launcher.model.SmallTile
import app.launcher.model.SquareTile
import app.launcher.model.TallTile
import app.library.rememberLibraryPrefs
import app.library2.SourceEntity
import app.measure.MixedNumber
import app.prefs.GameInfo
import app.prefs.SystemFolderMapping
import app.systems.SystemCatalog
import app.theme.dialogContainerColor
import java.io.File
import java.security.MessageDigest
import brian.home.BrirevanApplication
import brian.home.R
import jr.brian.home.service.ThemeSharingTile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.floor
import kotlin.math.roundToLong
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import okhttp3.Protocol
import org.json.JSONArray
import org.json.JSONObject

// The members of AppUtils that wait for missing classes; the others compile in src/main/java/app/esde2/AppUtils.kt.
abstract class AppUtils {
    abstract fun getTypeName(): String

    abstract fun writeValue(db: SQLiteStatement, value: Any?)

    /**
     * A null item writes nothing. getTypeName() is the SQL prepared for each write, and use closes
     * the statement even if binding or stepping throws.
     */
    fun writeObject(db: SQLiteConnection, item: Any?) {
        if (item == null) return
        db.prepare(getTypeName()).use { stmt ->
            writeValue(stmt, item)
            stmt.step()
        }
    }

    /**
     * Returns -1 for a null item. Otherwise it returns SQLite's last inserted row id for this
     * connection.
     */
    fun writeObjectAndMeasure(db: SQLiteConnection, item: Any?): Long {
        if (item == null) return -1L
        db.prepare(getTypeName()).use { stmt ->
            writeValue(stmt, item)
            stmt.step()
        }
        return getLastInsertedRowId(db)
    }

    companion object {
        /**
         * Returns null when the application is not a BackupStateProvider. A provider that is not a
         * BrirevanApplication makes the cast throw.
         */
        fun buildProviderHolder(context: Context): BackupState? {
            val provider = context.applicationContext as? BackupStateProvider ?: return null
            val application = provider as BrirevanApplication
            val backupManager: BackupManager = application.jarnBackupProvider.get()
            val updateChecker: UpdateChecker = application.jarnUpdatesProvider.get()
            return BackupState(backupManager, updateChecker)
        }

        /**
         * A duplicate id is always rejected, and singletons are never added. Keyed items are
         * limited to one per key and kind tiles to one per kind.
         */
        fun canAddConstraint(item: CanvasLayout, grid: GridConfig): Boolean {
            val items = grid.items
            if (items.any { it.id == item.id }) return false
            return when (item) {
                is SingletonItem -> false
                is KeyedItem -> items.none { it is KeyedItem && it.key == item.key }
                is KindTile -> items.none { it is KindTile && it.kind == item.kind }
                else -> true
            }
        }

        /**
         * Precedence: showExtra overrides everything. Otherwise the order is selectedSystem,
         * favorites, filterSystem, partial system match, text search, then all games. Favorites
         * and extra apply only when no system is selected.
         */
        @Composable
        fun rememberFilteredGames(
            allGames: List<GameInfo>,
            favoriteGames: Set<String>,
            selectedSystem: String? = null,
            searchText: String = "",
            filterSystem: String? = null,
            partialSystemMatch: Boolean = false,
            filterFavorites: Boolean = false,
            filterExtra: Boolean = false,
            extraQuery: String = "",
            systemQuery: String? = null,
            extraGames: List<GameInfo> = emptyList()
        ): List<GameInfo> {
            val showFavorites = selectedSystem == null && filterFavorites
            val showExtra = selectedSystem == null && filterExtra
            return remember(
                allGames, searchText, filterSystem, partialSystemMatch, showFavorites,
                showExtra, extraQuery, extraGames, favoriteGames, selectedSystem
            ) {
                if (showExtra) {
                    if (!extraQuery.isBlank()) {
                        extraGames.filter { it.name.contains(extraQuery, ignoreCase = true) }
                    } else extraGames
                } else {
                    val games = when {
                        selectedSystem != null -> allGames.filter {
                            it.systemName.equals(selectedSystem, ignoreCase = true)
                        }
                        showFavorites -> allGames.filter { GameKeys.keyOf(it) in favoriteGames }
                        filterSystem != null -> allGames.filter {
                            it.systemName.equals(filterSystem, ignoreCase = true)
                        }
                        partialSystemMatch && systemQuery != null -> allGames.filter {
                            it.systemName.contains(systemQuery, ignoreCase = true)
                        }
                        !searchText.isBlank() -> allGames.filter {
                            it.name.contains(searchText, ignoreCase = true) ||
                                it.systemName.contains(searchText, ignoreCase = true) ||
                                it.genre?.contains(searchText, ignoreCase = true) == true ||
                                it.developer?.contains(searchText, ignoreCase = true) == true ||
                                it.publisher?.contains(searchText, ignoreCase = true) == true
                        } + extraGames.filter { it.name.contains(searchText, ignoreCase = true) }
                        else -> allGames
                    }
                    // Keeps the first game for each name, ignoring case.
                    val distinctGames = games.distinctBy { it.name.lowercase() }
                    // Favorites are left out of every list except the favorites list itself.
                    if (!showFavorites) {
                        distinctGames.filter { GameKeys.keyOf(it) !in favoriteGames }
                    } else distinctGames
                }
            }
        }

        @Composable
        fun LayoutCompanionPanel(routeId: LayoutCompanion, canvasViewModel: NowTabState) {
            val tabState = rememberCompanionTabState(canvasViewModel)
            CompanionPanelHost(tabState) {
                routeId.Content(tabState)
            }
            CompanionFooter()
        }

        @Composable
        fun MarqueePressShortcutScreen(apps: List<Any?>, onBack: () -> Unit) {
            val settingsLoader = LocalSettingsLoader.current
            val state = settingsLoader.state.collectAsState()
            val shortcutOptions = listOf(
                ShortcutOption(MarqueePressShortcut.NONE, stringResource(R.string.shortcut_none)),
                ShortcutOption(MarqueePressShortcut.APP, stringResource(R.string.shortcut_app)),
                ShortcutOption(MarqueePressShortcut.APP_SEARCH, stringResource(R.string.shortcut_app_search)),
                ShortcutOption(MarqueePressShortcut.CONTROL_PAD, stringResource(R.string.shortcut_control_pad)),
                ShortcutOption(MarqueePressShortcut.CUSTOM_THEME, stringResource(R.string.shortcut_custom_theme)),
                ShortcutOption(MarqueePressShortcut.BELTELIO, stringResource(R.string.shortcut_beltelio)),
                ShortcutOption(MarqueePressShortcut.SETTINGS, stringResource(R.string.shortcut_settings)),
                ShortcutOption(MarqueePressShortcut.MONITOR, stringResource(R.string.shortcut_monitor)),
                ShortcutOption(MarqueePressShortcut.VOLUME_CONTROLS, stringResource(R.string.shortcut_volume_controls)),
                ShortcutOption(MarqueePressShortcut.RECENT_APPS, stringResource(R.string.shortcut_recent_apps)),
                ShortcutOption(MarqueePressShortcut.POWERED_OFF, stringResource(R.string.shortcut_powered_off))
            )
            val titleText = stringResource(R.string.marquee_press_shortcut_screen_title)
            val descriptionText = stringResource(R.string.marquee_press_shortcut_screen_description)
            val selectedKey = state.value.marqueePressShortcut
            val selectedExtra = state.value.marqueePressShortcutAppPackage
            app.ui.ShortcutSelectionScreen(
                titleText,
                descriptionText,
                selectedKey,
                selectedExtra,
                apps,
                shortcutOptions,
                { key: MarqueePressShortcut -> settingsLoader.setMarqueePressShortcut(key) },
                { pkg: String? -> settingsLoader.setMarqueePressShortcutAppPackage(pkg) },
                onBack
            )
        }

        @Composable
        fun NowTabContent(companionViewModel: NowTabState, style: NowTabStyle) {
            // When the companion setting is off, the default tab is shown even if a companion is
            // offered.
            val enabled = rememberLibraryPrefs().layoutCompanionEnabled
            val routeId = LayoutCompanionRegistry.current.value.takeIf { enabled }
            if (routeId == null) {
                NowTabDefault(companionViewModel, style)
            } else {
                LayoutCompanionPanel(routeId, companionViewModel)
            }
        }

        /**
         * On dispose the registry is cleared only if it still holds this companion, so a newer
         * offer is not wiped.
         */
        @Composable
        fun OfferLayoutCompanion(routeId: LayoutCompanion) {
            DisposableEffect(routeId) {
                LayoutCompanionRegistry.current.value = routeId
                onDispose {
                    if (LayoutCompanionRegistry.current.value == routeId) {
                        LayoutCompanionRegistry.current.value = null
                    }
                }
            }
        }

        @Composable
        fun ScraperGuardDialog(onDismiss: () -> Unit) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                title = { Text(stringResource(R.string.scraper_dialog_title)) },
                text = { Text(stringResource(R.string.scraper_dialog_pcsx2_running_message)) },
                containerColor = dialogContainerColor()
            )
        }

        suspend fun AwaitPointerEventScope.trackDrag(
            selectionController: SelectionController,
            layoutCoordinates: CanvasLayoutCoordinates,
            handler: GestureHandler,
            pointerId: PointerId,
            position: Offset,
            uptimeMillis: Long
        ) {
            // finally clears dragging even when the gesture coroutine is cancelled.
            val gesture = DragGestureMachine(density)
            gesture.start(GestureAction.Browse, position.x, position.y, uptimeMillis)
            try {
                awaitDragGesture(layoutCoordinates, gesture, pointerId, position, uptimeMillis) { event, offset ->
                    handler.onGesture(selectionController, gesture, event, offset)
                }
            } finally {
                selectionController.dragging = false
            }
        }

        // Reports touches of additional pointers until every pointer is lifted.
        suspend fun AwaitPointerEventScope.watchSecondaryPointers(
            selectionController: SelectionController,
            layoutCoordinates: CanvasLayoutCoordinates,
            pointerId: PointerId
        ) {
            // Uses the Initial pass so new fingers are seen before children can consume them.
            var event = awaitPointerEvent(PointerEventPass.Initial)
            while (true) {
                for (change in event.changes) {
                    if (change.id != pointerId && change.changedToDownIgnoreConsumed()) {
                        val position = change.position
                        val listener = selectionController.touchListener
                        if (listener != null) {
                            val motionEvent = event.motionEvent
                            // touchMajor falls back to 0 when the event carries no MotionEvent.
                            val touchMajor = if (motionEvent == null) 0f else motionEvent.getTouchMajor(motionEvent.actionIndex)
                            listener.onTouch(layoutCoordinates.hitTest(touchMajor, position))
                        }
                    }
                }
                // Returns once no pointer is pressed, which lets awaitEachGesture wait for the
                // next first down.
                if (event.changes.none { it.pressed }) return
                event = awaitPointerEvent(PointerEventPass.Initial)
            }
        }

        /**
         * Picks the last breakpoint whose minWidth fits, so the list is expected in ascending
         * order. When none fit it returns the last one, and an empty list throws
         * NoSuchElementException.
         */
        fun breakpointFor(width: Int, breakpoints: List<WidthBreakpoint>): WidthBreakpoint =
            breakpoints.lastOrNull { it.minWidth <= width } ?: breakpoints.last()

        fun dragGestureModifier(
            modifier: Modifier.Companion,
            selectionController: SelectionController,
            layoutCoordinates: CanvasLayoutCoordinates
        ): Modifier {
            return modifier
                .onPlaced { coords ->
                    layoutCoordinates.coordinates = coords
                }
                .pointerInput(selectionController, layoutCoordinates) {
                    awaitEachGesture {
                        // requireUnconsumed = false still starts watching when a child has already
                        // consumed the down.
                        val down = awaitFirstDown(requireUnconsumed = false)
                        watchSecondaryPointers(selectionController, layoutCoordinates, down.id)
                    }
                }
        }

        fun setThemeSharingTileActive(context: Context, active: Boolean) {
            val sharedPreferences = context.getSharedPreferences("gaming_launcher_prefs", 0)
            // The preference is written before the listening request, so the tile reads the new
            // value when it refreshes.
            sharedPreferences.edit { putBoolean("ping_tile_active", active) }
            TileService.requestListeningState(context, ComponentName(context, ThemeSharingTile::class.java))
        }

        fun gridSnapshotOf(grid: GridConfig): GridSnapshot {
            val orientation = grid.orientation
            val axis = GridAxis.of(orientation)
            val columns = grid.columnCount(orientation)
            val spec = GridSpec(columns, axis)
            return GridSnapshot(spec, grid.cellsFor(orientation))
        }

        /**
         * Runs the drag state machine for one tracked pointer until the machine returns to Idle.
         * The clock only moves forward with pointer uptimes or reached deadlines, never by wall
         * time.
         */
        suspend fun AwaitPointerEventScope.awaitDragGesture(
            layoutCoordinates: CanvasLayoutCoordinates,
            gesture: DragGestureMachine,
            pointerId: PointerId,
            startPosition: Offset,
            startUptime: Long,
            onAction: (GestureEvent, Offset) -> Unit
        ) {
            var position = startPosition
            var now = startUptime
            while (gesture.state != GestureState.Idle) {
                val deadline = gesture.deadline
                val event = if (deadline == null) {
                    awaitPointerEvent(PointerEventPass.Initial)
                } else {
                    // withTimeoutOrNull returns null at once for a timeout of zero or less.
                    // Clamping to 1 ms still starts the await, so an event already queued can
                    // arrive before the tick fires.
                    withTimeoutOrNull(maxOf(deadline - now, 1L)) {
                        awaitPointerEvent(PointerEventPass.Initial)
                    }
                }
                if (event == null) {
                    // The deadline passed without any pointer event
                    if (deadline != null) now = deadline
                    onAction(gesture.onTick(now), position)
                    continue
                }

                // Losing the tracked pointer ends the gesture. The state's ordinal picks the event
                // that undoes it, the same mapping used at the other exits.
                val tracked = event.changes.firstOrNull { it.id == pointerId }
                if (tracked == null) {
                    val action = when (gesture.state.ordinal) {
                        2 -> GestureEvent.Unlift
                        3, 4 -> GestureEvent.CancelDrag
                        else -> GestureEvent.None
                    }
                    gesture.deadline = null
                    gesture.state = GestureState.Idle
                    onAction(action, position)
                    return
                }
                now = tracked.uptimeMillis
                position = tracked.position
                onAction(gesture.onTick(now), position)

                for (change in event.changes) {
                    if (change.id != pointerId && change.changedToDownIgnoreConsumed()) {
                        val otherPosition = change.position
                        val motionEvent = event.motionEvent
                        val touchMajor = if (motionEvent == null) 0f else motionEvent.getTouchMajor(motionEvent.actionIndex)
                        val state = gesture.state
                        // A new finger that lands outside every hit target cancels the gesture,
                        // unless it is Idle or already PassedThrough. A finger that lands on a
                        // target leaves it running.
                        val action = if (!layoutCoordinates.hitTest(touchMajor, otherPosition) &&
                            state != GestureState.Idle && state != GestureState.PassedThrough
                        ) {
                            val cancel = when (state.ordinal) {
                                2 -> GestureEvent.Unlift
                                3, 4 -> GestureEvent.CancelDrag
                                else -> GestureEvent.None
                            }
                            gesture.reset()
                            cancel
                        } else {
                            GestureEvent.None
                        }
                        onAction(action, position)
                    }
                }

                if (!tracked.pressed) {
                    // Captured before onRelease, so consumption follows the state the press was
                    // in.
                    val consume = gesture.shouldConsume()
                    // A release with no MotionEvent is treated as a cancel, not a release.
                    val action = if (event.motionEvent == null) {
                        val cancel = when (gesture.state.ordinal) {
                            2 -> GestureEvent.Unlift
                            3, 4 -> GestureEvent.CancelDrag
                            else -> GestureEvent.None
                        }
                        gesture.deadline = null
                        gesture.state = GestureState.Idle
                        cancel
                    } else {
                        gesture.onRelease()
                    }
                    onAction(action, position)
                    if (consume) {
                        event.changes.forEach { it.consume() }
                    }
                    return
                }

                onAction(gesture.onMove(position.x, position.y), position)
                // While the machine claims the pointer, its changes are consumed, and the
                // Final-pass check is skipped.
                if (gesture.shouldConsume()) {
                    event.changes.forEach { it.consume() }
                    continue
                }

                // A consumer further down the chain took the pointer: stop waiting for the press
                val finalEvent = awaitPointerEvent(PointerEventPass.Final)
                val consumedElsewhere = finalEvent.changes.firstOrNull {
                    it.id == pointerId && it.pressed && it.isConsumed
                }
                if (consumedElsewhere != null && gesture.state == GestureState.Pressing) {
                    gesture.deadline = null
                    gesture.state = GestureState.PassedThrough
                }
            }
        }

        /**
         * Only the current orientation changes. Snapshot cells overwrite matching keys, and all
         * other cells are kept.
         */
        fun applyGridSnapshot(grid: GridConfig, snapshot: GridSnapshot): GridConfig {
            val orientation = grid.orientation
            val cells = grid.cellsFor(orientation).toMutableMap()
            for ((key, cell) in snapshot.cells) {
                cells[key] = cell
            }
            return grid.withCells(orientation, cells)
        }

        fun totalSizeBytes(entry: MixedNumber): Long {
            // whole is widened to Long before multiplying. Example: whole 3, scale 1024, fraction
            // 0.5 gives 3072 + 512 = 3584.
            val wholeSize = entry.whole().toLong() * entry.scale()
            return (entry.fraction() * entry.scale()).roundToLong() + wholeSize
        }

        /**
         * There is no else branch, so a new CanvasLayout subtype will not compile until it gets a
         * span.
         */
        fun spanForConstraint(constraint: CanvasLayout): Pair<Int, Int> = when (constraint) {
            is KindTile -> 2 to 2
            is SquareTile -> 2 to 2
            is LargeTile -> 2 to 2
            is MediumTile -> 2 to 2
            is TallTile -> 2 to 3
            is SmallTile -> 1 to 1
            is SingletonItem -> 1 to 1
            is KeyedItem -> 1 to 1
            is IconTile -> 1 to 1
        }

        /**
         * Keeps matched ids in systemNames order without duplicates. The range name is tried only
         * when nothing matched and it is not blank, and only that fallback returns a tier.
         */
        fun resolveGroups(
            rangeName: String,
            systemNames: List<String>,
            tiersByRange: SystemCatalog
        ): FolderMatch {
            val selectedGroups = LinkedHashSet<String>()
            for (name in systemNames) {
                val id = tiersByRange.find(name)?.id
                if (id != null) {
                    selectedGroups.add(id)
                }
            }
            if (selectedGroups.isNotEmpty()) {
                return FolderMatch(selectedGroups, null)
            }

            val fallbackName = rangeName.takeUnless { it.isBlank() }
            if (fallbackName != null) {
                val fallbackTier = tiersByRange.find(fallbackName)
                if (fallbackTier != null) {
                    return FolderMatch(setOf(fallbackTier.id), fallbackTier)
                }
            }

            return FolderMatch(emptySet(), null)
        }
    }
}

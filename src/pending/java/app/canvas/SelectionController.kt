/*
 * Turns classified drag gestures on the launcher board into changes of a shared touch session,
 * which it reads and replaces through touchState. handleGesture is the entry point: it dispatches
 * each event, while trackMove and updateAutoScroll run for every pointer move of an active drag.
 * The session is the source of truth, and lastColumn, lastRow, grabOffset and the resize rects are
 * caches that must be reseeded whenever a session starts or is settled. gestureState drives the
 * floating overlay, actionMode the lock zone that removes an item, and hoverInput the debounced
 * folder target. updateAutoScroll must run before trackMove, because trackMove reads the window
 * position it stores.
 */
package app.canvas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kd.DragTracker
import app.bridge.ActionModeBridge
import app.bridge.EdgeScroll
import app.util3.AppUtils
import grid2.Direction
import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import app.launcher.model.FolderItem
import app.launcher.model.PageRect
import app.canvas.EsdeImporter as DragSource
import app.canvas.HitTarget as ResizeHandle

/**
 * Routes drag gestures on the board to the touch session and keeps the hover,
 * lock-zone and auto-scroll state in sync with the pointer.
 */
class SelectionController {

    /** Last board row the dragged item was moved to. */
    var lastRow: Int = 0

    /** Resize handle used when a resize session starts. */
    var pendingHandle: ResizeHandle? = null

    /** Placement of the item when the resize session started. */
    var resizeStartRect: PageRect? = null

    /** Last placement requested by a resize drag. */
    var lastResizeRect: PageRect? = null

    /** Key of the item that was last pressed. */
    var pressedKey: String? = null

    /** Time of the last press, taken from [clock]. */
    var pressTime: Long = 0L

    /**
     * Holds the drag session. Every handler reads it with getSession and replaces it rather than
     * mutating it, except through updateSession during a resize.
     */
    lateinit var touchState: CanvasTouchState

    /**
     * Multiplied by 36 in updateAutoScroll to get the edge threshold in pixels. While it stays 0
     * the threshold is zero.
     */
    var density: Float = 0f

    /** Maps a pointer position to window coordinates. */
    lateinit var toWindowPosition: (Offset) -> Offset

    var onMessage: ((String) -> Unit)? = null

    /**
     * Read for pressTime and for every debounced hover update, so both share one time base.
     */
    lateinit var clock: () -> Long

    /**
     * While null, most gesture handlers block the machine or return without changing the session.
     */
    var screen: CanvasScreenState? = null

    /**
     * Without geometry, trackMove does nothing and captureAnchor anchors at Offset.Zero.
     */
    var geometry: CanvasBoardGeometry? = null

    var pressFrame: PressFrameLayout? = null

    var interactive: Boolean = false

    /**
     * Only its presence and its horizontalOnly flag are read, both in updateAutoScroll.
     */
    var dragState: CanvasDragState? = null

    /** Coordinates of the board, used for the auto-scroll edges. */
    var coordinates: LayoutCoordinates? = null

    /** Whether the pointer is inside an auto-scroll edge. */
    lateinit var autoScrollActive: MutableState<Boolean>

    lateinit var edgeThresholds: CanvasEdgeThresholds

    /**
     * Its frames, lastFrame and scrolling fields are reset together whenever auto-scroll stops or
     * a move session starts.
     */
    lateinit var dragTracker: DragTracker

    /** Last pointer position in window coordinates. */
    var windowPosition: Offset = Offset.Zero

    var counter: Int = 0

    var cache: LinkedHashMap<Any?, Any?>? = null

    /** Key of the item that is lifted but not yet dragged. */
    lateinit var liftedKey: MutableState<String?>

    /**
     * Backs the overlay: draggedKey picks the item, offsetX and offsetY place it, and alpha 0
     * hides it after a drop.
     */
    lateinit var gestureState: GestureState

    /**
     * Its lock rectangle is tested against windowPosition, and its active flag marks a pending
     * removal on release.
     */
    lateinit var actionMode: ActionModeBridge

    /**
     * hoverKey and fired are always cleared together with justEngaged, so a new target has to
     * re-arm the debounce from scratch.
     */
    lateinit var hoverInput: DebouncedInput

    var pending: Boolean = false

    /** Set when a hover target was just found; loosens the next cell snap. */
    var justEngaged: Boolean = false

    /**
     * Cleared whenever the focused item is removed or dropped into a folder, so activeKey never
     * returns a key that has gone.
     */
    lateinit var focusedKey: MutableState<String?>

    /** Offset of the press point from the dragged item's origin. */
    var grabOffset: Offset = Offset.Zero

    /** Last board column the dragged item was moved to. */
    var lastColumn: Int = 0

    /** Clears the hover target. */
    fun clearHover() {
        val input = hoverInput
        input.hoverKey.value = null
        input.fired.value = false
        // Resetting this makes the next cell snap in trackMove use the normal bias instead of the
        // loosened one.
        justEngaged = false
    }

    /**
     * Anchors the drag overlay of [key] at the origin of [rect] and remembers
     * the offset of [position] from that origin.
     */
    fun captureAnchor(key: String, rect: PageRect, position: Offset) {
        val geometry = geometry
        val origin = geometry?.topLeftOf(rect) ?: Offset.Zero
        // Example: origin (100, 200) and press at (130, 215) give grabOffset (30, 15), so the
        // overlay keeps that point under the finger.
        grabOffset = position - origin
        val state = gestureState
        state.draggedKey.value = key
        state.offsetX.floatValue = origin.x
        state.offsetY.floatValue = origin.y
        // Makes the overlay visible. The drop and removal paths set it back to 0.
        state.alpha.floatValue = 1f
    }

    /** Moves the drag overlay so that it follows [position]. */
    fun updatePosition(position: Offset) {
        val state = gestureState
        // Subtracting grabOffset keeps the grabbed point under the pointer rather than snapping
        // the overlay's corner to it.
        state.offsetX.floatValue = position.x - grabOffset.x
        state.offsetY.floatValue = position.y - grabOffset.y
    }

    /**
     * Returns the focused key while the touch state is active and either no
     * session runs or the session resizes that item, else `null`.
     */
    fun activeKey(): String? {
        val touchState = touchState
        val session = touchState.session
        val key = focusedKey.value
        // A resize session counts only when it is on the focused item. A move session, or a
        // session on another item, hides the key.
        if (key != null && touchState.active &&
            (session == null || session.key == key && session.resizeHandle != null)
        ) {
            return key
        }
        return null
    }

    /** Returns true when the current session is a touch move, not a resize. */
    fun isTouchMove(): Boolean {
        // Controller sessions and resize sessions both make this false, so lock-zone logic applies
        // only to plain finger moves.
        val touchMove = touchState.session
            ?.takeIf { it.source == DragSource.Touch && it.resizeHandle == null }
        return touchMove != null
    }

    /**
     * Handles one classified gesture event.
     *
     * @param machine The gesture machine; blocked when the event can't be applied.
     * @param event The classified gesture.
     * @param key Key of the item under the pointer.
     * @param start Position where the gesture started.
     * @param current Current pointer position.
     */
    fun handleGesture(
        machine: DragGestureMachine,
        event: GestureEvent,
        key: String,
        start: Offset,
        current: Offset,
    ) {
        val touchState = touchState

        // Runs before the dispatch, so a lifted item follows the pointer whatever event arrives.
        if (machine.mode == DragMode.Lifted && liftedKey.value == key) updatePosition(current)
        when (event) {
            GestureEvent.None -> {}

            GestureEvent.Start -> {
                // A press during a running session is ignored, so it changes neither focus nor
                // pressTime.
                if (touchState.active && touchState.session == null) {
                    focus(key)
                    pressedKey = key
                    pressTime = clock()
                }
            }

            GestureEvent.PivotResize -> {
                // Only one session may exist at a time. Lifting while one runs blocks the machine.
                if (touchState.session != null) { machine.block(); return }
                liftedKey.value = key
                val layout = screen?.layout
                if (layout != null) {
                    // When no placement is found, grabOffset keeps its old value, and the
                    // updatePosition call below uses it.
                    val rect = touchState.placements(layout)?.get(key)
                    if (rect != null) captureAnchor(key, rect, start)
                }
                updatePosition(current)
                screen?.onInvalidate?.invoke()
            }

            GestureEvent.StartPress -> {
                liftedKey.value = null
                val item = findItem(key) ?: return
                screen?.onItemClick?.invoke(item)
            }

            GestureEvent.StartResize -> {
                liftedKey.value = null
                val screen = this.screen
                val item = findItem(key)
                val layout = screen?.layout
                // Blocking here stops the machine from treating the gesture as a drag when no
                // session could be built.
                if (screen == null || item == null || layout == null) { machine.block(); return }
                val (width, height) = screen.sizeOf(item)
                // A null handle starts a move session. DragFolder passes pendingHandle instead to
                // start a resize.
                if (!touchState.startTouchSession(layout, key, width, height, null)) { machine.block(); return }
                screen.onSessionStarted(key)
                // A new move starts outside the lock zone and without a folder target, whatever
                // the previous drag left behind.
                actionMode.setActive(false)
                clearHover()
                val tracker = dragTracker
                // Resets the auto-scroll tracker, so scroll frames are counted from zero for this
                // session.
                tracker.frames = 0
                tracker.lastFrame = null
                tracker.scrolling = false
                touchState.session?.let { session ->
                    val rect = session.placement()
                    captureAnchor(session.key, rect, start)
                    // Seeds the cell cache from the session, so the first trackMove compares
                    // against the real start cell and not a stale one.
                    lastColumn = rect.column
                    lastRow = rect.row
                }
                // Must come before trackMove, which reads the windowPosition stored by
                // updateAutoScroll.
                updateAutoScroll(current)
                trackMove(current)
            }

            GestureEvent.DragFolder -> {
                val screen = this.screen
                val item = findItem(key)
                val layout = screen?.layout
                val handle = pendingHandle
                if (screen == null || item == null || layout == null || handle == null) {
                    machine.block(); return
                }
                val (width, height) = screen.sizeOf(item)
                if (!touchState.startTouchSession(layout, key, width, height, handle)) { machine.block(); return }
                screen.onSessionStarted(key)
                val rect = touchState.session?.placement()
                // The start rect is the fixed base for the deltas in AbandonFolderDrag. Setting
                // lastResizeRect equal to it makes a zero-distance drag a no-op.
                resizeStartRect = rect
                lastResizeRect = rect
                screen.onResized()
            }

            GestureEvent.DescendIntoFolder -> {
                val source = DragSource.Controller
                val session = touchState.session?.takeIf { it.key == key }
                if (session == null) { machine.block(); return }
                // Replaces the session with a copy whose isFolder is false, then re-anchors the
                // overlay and cell cache to that copy.
                touchState.session = (session.copy(isFolder = false))
                screen?.onInvalidate?.invoke()
                clearHover()
                val intermediate = touchState.session
                if (intermediate != null) {
                    val rect = intermediate.placement()
                    captureAnchor(intermediate.key, rect, start)
                    lastColumn = rect.column
                    lastRow = rect.row
                }
                // Only auto-scroll is refreshed here. Cell tracking waits for the next move event.
                updateAutoScroll(current)
            }

            GestureEvent.Cancel -> {
                // Despite the event's name, this continues the drag: the pointer is tracked
                // exactly as on a move.
                updateAutoScroll(current)
                trackMove(current)
            }

            GestureEvent.AbandonFolderDrag -> {
                // The cellSize check keeps the divisions below from dividing by zero.
                val geometry = geometry?.takeIf { it.cellSize() > 0f } ?: return
                val session = touchState.session?.takeIf { it.source == DragSource.Touch } ?: return
                val handle = session.resizeHandle ?: return
                val baseRect = resizeStartRect ?: return
                // The pointer distance is measured in cells. Example: 130 px at 80 px cells is
                // 1.625 cells before AppUtils.roundToInt.
                val deltaX = AppUtils.roundToInt((current.x - start.x) / geometry.cellSize())
                val deltaY = AppUtils.roundToInt((current.y - start.y) / geometry.cellSize())
                val maxColumns = session.columns
                val maxRows = session.rows
                val grid = session.baseline.grid
                val crossAxisCount = grid.crossAxisCount
                // With a DOWN push direction, crossAxisCount bounds the columns and 12 bounds the
                // rows. Otherwise the roles are swapped.
                val vertical = grid.pushDirection == Direction.DOWN
                val (newColumn, newWidth) = CanvasResizeLayout.computeLayout(
                    baseRect.column, baseRect.width, deltaX, handle.fromLeft, maxColumns,
                    if (vertical) crossAxisCount else 12,
                    if (vertical) crossAxisCount else null,
                )
                val (newRow, newHeight) = CanvasResizeLayout.computeLayout(
                    baseRect.row, baseRect.height, deltaY, handle.fromTop, maxRows,
                    if (vertical) 12 else crossAxisCount,
                    if (vertical) null else crossAxisCount,
                )
                val newRect = PageRect(newColumn, newRow, newWidth, newHeight)
                // This is the size the drag asked for before clamping. A left handle inverts the
                // delta, so width 2 with deltaX -1 asks for 3.
                val targetWidth = baseRect.width + if (handle.fromLeft) -deltaX else deltaX
                val targetHeight = baseRect.height + if (handle.fromTop) -deltaY else deltaY
                // Tells the overlay which size limit stopped the resize.
                val newRefusal = when {
                    // Example: a requested width of 0 clamped up to 1 gives SmallestSize. Width is
                    // checked first, and height only decides when the width matched.
                    newWidth > targetWidth -> AppDrawerItemsState.SmallestSize
                    newWidth < targetWidth -> AppDrawerItemsState.LargestSize
                    else -> if (newHeight > targetHeight) AppDrawerItemsState.SmallestSize
                    else if (newHeight < targetHeight) AppDrawerItemsState.LargestSize
                    else null
                }
                // Skips the session update when neither the rect nor the refusal changed since the
                // last event.
                if (newRect == lastResizeRect && newRefusal == session.refusal) return
                lastResizeRect = newRect
                val before = session.placement()
                touchState.updateSession(DragSource.Touch) {
                    currentRect = newRect
                    refusal = newRefusal
                }
                // A change that only affects the refusal updates the session without calling
                // onResized.
                if (touchState.session?.placement() != before) {
                    screen?.onResized?.invoke()
                }
            }

            GestureEvent.IlluminatePress -> {
                val gesture = gestureState
                val session = touchState.session?.takeIf { it.source == DragSource.Touch } ?: return
                val screen = this.screen
                val layout = screen?.layout
                // With no layout there is nowhere to drop, so the session ends without a drop.
                if (screen == null || layout == null) {
                    actionMode.setActive(false)
                    touchState.endSession()
                    return
                }
                val items = layout.items
                // Released inside the lock zone: the item leaves the board.
                if (actionMode.isActive() && isTouchMove()) {
                    actionMode.setActive(false)
                    // The session is cleared before the selection is notified. With no session the
                    // release does nothing more.
                    val removed = touchState.session?.also {
                        touchState.clearSession(it)
                        touchState.notifySelected(it)
                    } ?: return
                    // Hides the overlay, because the item it showed is gone.
                    gesture.draggedKey.value = null
                    gesture.alpha.floatValue = 0f
                    if (focusedKey.value == removed.key) focus(null)
                    screen.onRemove(removed)
                    return
                }
                actionMode.setActive(false)
                val input = hoverInput
                // The hover target at release gets one last update at the current time, so a dwell
                // that finished just now still counts.
                val finalTarget = input.currentText()
                if (finalTarget != null) {
                    input.update(finalTarget, clock())
                    if (input.hasFired()) {
                        // A folder drop needs an app as source and a folder as target. Any other
                        // pair falls through to the normal drop below.
                        val sourceItem = items.firstOrNull { it.key == session.key } as? AppItem
                        val targetTile = items.firstOrNull { it.key == finalTarget } as? FolderItem

                        if (sourceItem != null && targetTile != null) {
                            clearHover()
                            // The session is cleared before onFolderDrop, which is why the return
                            // skips commitDrop.
                            val grabbed = touchState.session?.also { touchState.clearSession(it) }
                            if (grabbed != null) {
                                gesture.draggedKey.value = null
                                gesture.alpha.floatValue = 0f
                                if (focusedKey.value == grabbed.key) focus(null)
                                screen.onFolderDrop(
                                    CanvasFolderDrop(
                                        grab = grabbed,
                                        packageName = sourceItem.packageName,
                                        folderTileId = targetTile.itemId,
                                        folderId = targetTile.folderId,
                                    )
                                )
                                return
                            }
                        }
                    }
                }
                clearHover()
                // The drop target is supplied as a lambda, so commitDrop computes it from the
                // layout only when it needs it.
                touchState.commitDrop(screen.onDrop) { screen.dropTarget(layout, session) }
            }

            GestureEvent.ConfirmHover -> { liftedKey.value = null }

            GestureEvent.Discard -> {
                actionMode.setActive(false)
                clearHover()
                val session = touchState.session
                // Only touch sessions end here. A Controller session survives a discarded gesture.
                if (session?.source == DragSource.Touch) touchState.endSession()
            }
        }
    }

    /** Returns the [CanvasItem] matching [key] from the live layout, or `null` if not found. */
    fun findItem(key: String): CanvasItem? {
        val screen = this.screen ?: return null
        // Returns null when the screen has no layout or no item matches.
        return screen.layout?.items?.firstOrNull { it.key == key }
    }

    /**
     * Follows the finger during a touch drag: toggles the lock zone, picks a
     * folder under the finger as drop target and otherwise snaps the item to
     * the board cell under the finger.
     */
    fun trackMove(position: Offset) {
        val touchState = touchState
        val geometry = geometry ?: return
        // Controller sessions are positioned elsewhere, so only touch sessions are followed.
        if (touchState.session?.source != DragSource.Touch) return

        updatePosition(position)

        val actionMode = actionMode
        // Resize sessions never lock. For them the lock state stays as it was and isLocked is
        // false.
        val isLocked = if (!isTouchMove()) {
            false
        } else {
            val point = windowPosition
            // With an unspecified window point, the lock state keeps its previous value and is
            // only read back.
            if (point.isSpecified) {
                val inside = actionMode.lock?.contains(point) == true
                // True only on the move that enters the zone, so the session is settled once and
                // not on every move inside it.
                val engaged = inside && !actionMode.isActive()
                actionMode.setActive(inside)
                if (engaged) {
                    screen?.onInvalidate?.invoke()
                    val session = touchState.session
                    // After settling, the cell cache is reseeded from the settled placement, so
                    // the next snap starts from there.
                    touchState.session = (
                        if (session != null && session.source == DragSource.Touch) session.settled() else session
                    )
                    touchState.session?.let {
                        val rect = it.placement()
                        lastColumn = rect.column
                        lastRow = rect.row
                    }
                }
            }
            actionMode.isActive()
        }

        if (isLocked) {
            clearHover()
            return
        }

        val input = hoverInput
        val screen = this.screen
        var hovering = false
        val session = touchState.session
        if (screen != null && session != null && session.source == DragSource.Touch) {
            val layout = screen.layout
            // Folders are drop targets only while an app is moved, not resized.
            val targets = if (layout != null) {
                val items = layout.items
                // Example: moving an app on a board with two folders gives a map of the folders'
                // itemIds to their baseline rects. Resizing gives an empty map.
                if (session.resizeHandle == null && items.any { it.key == session.key && it is AppItem }) {
                    items.filterIsInstance<FolderItem>()
                        .mapNotNull { folder ->
                            session.baseline.rects[folder.itemId]?.let { Pair(folder.itemId, it) }
                        }
                        .toMap()
                } else {
                    emptyMap()
                }
            } else {
                null
            } ?: emptyMap()
            // A target counts once the finger is inside its rect minus a 15% margin.
            val hit = targets.entries.firstOrNull { (_, rect) ->
                val origin = geometry.topLeftOf(rect)
                val width = geometry.spanToPx(rect.width)
                val height = geometry.spanToPx(rect.height)
                // Example: a 200 px wide folder has a 30 px inset on each side, so only its middle
                // 140 px counts as a hit.
                val insetX = width * 0.15f
                val insetY = 0.15f * height
                position.x >= origin.x + insetX && position.x <= origin.x + width - insetX &&
                    position.y >= origin.y + insetY && position.y <= origin.y + height - insetY
            }
            val key = hit?.key
            // True only when a target appears where there was none, and not when moving between
            // two folders.
            val firstHit = key != null && input.currentText() == null
            // update returns true when the debounced state changed, and only then is the screen
            // redrawn.
            if (input.update(key, clock())) {
                screen.onInvalidate()
            }
            if (firstHit) {
                justEngaged = true
                // On first engaging a folder the session is settled and the cell cache reseeded,
                // just as on entering the lock zone.
                val currentSession = touchState.session
                touchState.session = (
                    if (currentSession != null && currentSession.source == DragSource.Touch) {
                        currentSession.settled()
                    } else {
                        currentSession
                    }
                )
                touchState.session?.let {
                    val rect = it.placement()
                    lastColumn = rect.column
                    lastRow = rect.row
                }
            }
            hovering = key != null
        }

        if (!hovering) {
            // justEngaged is consumed here, so the loosened bias applies to only one snap after a
            // hover target was found.
            val bias = if (justEngaged) -0.5f else 0.25f
            justEngaged = false
            val column = geometry.toCell(position.x - grabOffset.x, bias, lastColumn)
            val row = geometry.toCell(position.y - grabOffset.y, bias, lastRow)
            // The session is replaced only when the cell changes, which avoids a new session on
            // every pixel of movement.
            if (column != lastColumn || row != lastRow) {
                lastColumn = column
                lastRow = row
                val currentSession = touchState.session
                touchState.session = (
                    if (currentSession != null && currentSession.source == DragSource.Touch) {
                        currentSession.movedTo(column, row)
                    } else {
                        currentSession
                    }
                )
            }
        }
    }

    fun focus(key: String?) {
        focusedKey.value = key
    }

    /**
     * Stores the pointer's window position and turns auto-scroll on while it
     * lies within the edge threshold of the board bounds.
     */
    fun updateAutoScroll(position: Offset) {
        // Stored before the checks, so trackMove sees the latest window point even when
        // auto-scroll stays off.
        windowPosition = toWindowPosition(position)
        val dragState = dragState
        val attached = coordinates?.takeIf { it.isAttached }
        // Both a drag state and attached coordinates are needed, because boundsInWindow must not
        // be read from detached coordinates.
        val active = dragState != null && attached != null && run {
            val bounds = attached.boundsInWindow()
            val point = windowPosition
            if (point.isSpecified) {
                // Example: a density of 2.75 gives a threshold of 99 px from each board edge.
                val threshold = 36f * density
                // Active when the horizontal speed is nonzero, or when the vertical speed is
                // nonzero and the drag is not horizontalOnly.
                !(EdgeScroll.speed(point.x, bounds.left, bounds.right, threshold, 0.15f) == 0f &&
                    (dragState.horizontalOnly ||
                        EdgeScroll.speed(point.y, bounds.top, bounds.bottom, threshold, 0.15f) == 0f))
            } else {
                false
            }
        }
        // The tracker is reset each time the pointer leaves the edges, so a later scroll starts
        // counting afresh.
        if (!active) {
            val tracker = dragTracker
            tracker.frames = 0
            tracker.lastFrame = null
            tracker.scrolling = false
        }
        autoScrollActive.value = active
    }
}

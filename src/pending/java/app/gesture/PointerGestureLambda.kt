/*
 * Top-level suspend functions for Compose pointer-input scopes and sequence builders. The canvas
 * press handler reads the controller's geometry, session and model to decide whether a down hits a
 * resize handle, an item or a free grid cell, and then hands off to the matching handler. The
 * raw-touch translator keeps counters and per-pointer positions in a GestureState across events,
 * turns them into pan, scroll, tap and end events, and applies those to a PointerDispatcher,
 * smoothing pan speed through its smoother. Other functions restart a gesture callback after
 * cancellation, wait for a long-press outcome, track velocity while the first pointer is held, and
 * feed a sequence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.gesture

import androidx.compose.foundation.gestures.LongPressResult
import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import app.colorpicker.slider.ActionLambda
import app.canvas.CanvasCallbacks
import app.canvas.CanvasController
import app.canvas.DragCallback
import app.canvas.HitTarget as ResizeHandle
import app.canvas.TouchInterpreter
import app.canvas.TouchMode
import app.hierarchy.HierarchyNode
import app.hierarchy.HierarchyOptions
import app.dranenor.CameraMove
import app.dranenor.GestureEnd
import app.dranenor.GestureEvent
import app.dranenor.GestureState
import app.dranenor.MultiTap
import app.dranenor.PanEvent
import app.dranenor.PanSpeedCurve
import app.dranenor.PointerDispatcher
import app.dranenor.ScrollEvent
import app.dranenor.SingleTap
import app.dranenor.TouchPoint
import app.dranenor.TouchSample
import app.launcher.direction.FlowDirection
import app.launcher.flow.flowDirection
import app.launcher.model.GridCell
import app.launcher.model.EntryMatcher
import app.launcher.reserved.reservedSpans
import app.touch.handleEmptyCellPress
import app.touch.handleWidgetPress
import app.touch.trackDrag
import app.links.VelocityTracker2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.min
import kotlinx.coroutines.isActive

/**
 * Passes all work to collectNodes, starting it with a newly built empty ArrayDeque so no queued
 * state carries over between sequences.
 */
suspend fun SequenceScope<HierarchyNode>.PointerGestureLambda_0(root: HierarchyNode, options: HierarchyOptions) {
    collectNodes(root, ArrayDeque(), options, false, true)
}

suspend fun AwaitPointerEventScope.PointerGestureLambda_1(tracker: VelocityTracker2) {
    val down = awaitFirstDown()
    down.position
    tracker.startTracking()
    // wait until the first pointer is no longer pressed
    do {
        val event = awaitPointerEvent()
    } while (event.changes.any { it.id == down.id && it.pressed })
    tracker.calculateVelocity()
}

suspend fun AwaitPointerEventScope.PointerGestureLambda_2(receiver: CanvasController, scope: CanvasCallbacks) {
    // Listens on the Initial pass and accepts already-consumed downs, so this handler sees the
    // press before children and even when one of them has claimed it.
    val c = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
    val pos = c.position
    val model = receiver.model
    // Cleared first so a handle from an earlier press never outlives a press that hits no handle.
    receiver.activeHandle = null
    val g = receiver.geometry
    var t: ResizeHandle? = null
    if (g != null) {
        val ed = receiver.session?.takeIf { it.active }?.layout
        // Resize handles apply only to the selected item, and only while a session is active and
        // the model holds no lock.
        val status = if (ed != null && model.currentLock() == null) receiver.selectedItemId() else null
        val layout = if (ed != null && status != null) model.itemsFor(ed)[status] else null
        if (layout != null) {
            val d = receiver.density
            val origin = g.itemOffset(layout)
            val draw = g.cellsToPx(layout.width)
            val draw2 = g.cellsToPx(layout.height)
            // handle reach inside the item, clamped, and the rest of a 48-unit touch target outside it
            val q = (min(draw, draw2) * 0.25f / d).coerceIn(12.0f, 24.0f)
            val hs = q * d
            val hs2 = (48.0f - q) * d
            // Where corner zones overlap on small items, the first corner in entry order wins.
            t = ResizeHandle.entries.firstOrNull { corner ->
                val cxi = if (corner.left) origin.x else origin.x + draw
                val cyi = if (corner.top) origin.y else origin.y + draw2
                // A left corner reaches hs2 outward, to the left, and hs inward. A right corner
                // reaches the other way; the vertical test mirrors this for top and bottom.
                val inx = if (corner.left) pos.x >= cxi - hs2 && pos.x <= cxi + hs else pos.x >= cxi - hs && pos.x <= cxi + hs2
                val iny = if (corner.top) pos.y >= cyi - hs2 && pos.y <= cyi + hs else pos.y >= cyi - hs && pos.y <= cyi + hs2
                inx && iny
            }
            receiver.activeHandle = t
        }
    }
    // A handle hit keeps the focused item. Otherwise the first item whose bounds contain the down
    // position is taken.
    val cat = if (t != null) {
        receiver.focusedItemId.value
    } else {
        val gd = receiver.geometry
        val ed = receiver.session?.takeIf { it.active }?.layout
        if (gd != null && ed != null) {
            model.itemsFor(ed).entries.firstOrNull { gd.contains(it.value, c.position) }?.key
        } else {
            null
        }
    }

    // A press on no item clears the selection and is only handled further if it lands on a free
    // grid cell.
    if (cat == null) {
        receiver.select(null)
        val cellGeometry = receiver.geometry
        val cellLayout = receiver.session?.takeIf { it.active }?.layout
        var cell: GridCell? = null
        if (cellGeometry != null && cellLayout != null && model.currentLock() == null) {
            val items = model.itemsFor(cellLayout)
            val padding = cellGeometry.padding
            val spec = cellLayout.spec
            // Skips the cell maths when the cell size is zero or negative, which would make the
            // divisions below meaningless.
            if (!(cellGeometry.cellSize() <= 0.0f)) {
                // Example: padding 16, cell size 80, x = 200 gives (200 - 16) / 80 = 2.3, floored
                // to column 2.
                val column = floor((c.position.x - padding) / cellGeometry.cellSize()).toInt()
                val row = floor((c.position.y - padding) / cellGeometry.cellSize()).toInt()
                if (column >= 0 && row >= 0) {
                    val columns = cellLayout.columnCount(spec).coerceAtLeast(1)
                    // With DOWN flow the column is bounded by the column count; with any other
                    // flow the row is bounded instead.
                    if ((if (flowDirection(spec) == FlowDirection.DOWN) column else row) < columns &&
                        cellGeometry.contains(EntryMatcher(column, row, 1, 1), c.position)
                    ) {
                        val candidate = GridCell(column, row)
                        // only an empty cell that is not reserved counts
                        if (items.values.none { it.contains(candidate) } &&
                            reservedSpans(cellLayout, spec).none { it.contains(candidate) }
                        ) {
                            cell = candidate
                        }
                    }
                }
            }
        }
        if (cell == null) return
        handleEmptyCellPress(receiver, scope, cell, c.id, c.position, c.uptimeMillis)
        return
    }
    // Priority is resize, then the lock owner taking over, then a blocked press, which fires
    // onBlocked, then edit mode, then widget browsing, then plain browsing.
    val lifecycle = if (t != null) {
        TouchMode.Resize
    } else {
        val blocking = model.currentLock()
        if (blocking != null && blocking.itemId == cat) {
            TouchMode.TakeOver
        } else if (blocking != null) {
            receiver.session?.onBlocked?.invoke()
            TouchMode.Blocked
        } else if (model.isEditing()) {
            TouchMode.Edit
        } else if (receiver.widgets.containsKey(cat)) {
            TouchMode.BrowseWidget
        } else {
            TouchMode.Browse
        }
    }

    // Widget presses go entirely to handleWidgetPress, and no interpreter is created.
    if (lifecycle == TouchMode.BrowseWidget) {
        handleWidgetPress(receiver, scope, c.id)
        return
    }

    val interpreter = TouchInterpreter(density)
    val downPos = c.position
    receiver.beginGesture(interpreter, interpreter.start(lifecycle, downPos.x, downPos.y, c.uptimeMillis), cat, downPos, downPos)
    // The down is consumed only when the interpreter asks for it, so handlers further down still
    // see presses it leaves unclaimed.
    if (interpreter.shouldConsume()) c.consume()
    val drag = DragCallback(receiver, interpreter, cat, downPos)
    trackDrag(scope, interpreter, c.id, downPos, c.uptimeMillis, drag)
}

/**
 * Loops for the life of the pointer-input coroutine and ends only by cancellation.
 */
suspend fun AwaitPointerEventScope.PointerGestureLambda_3(state: GestureState, output: PointerDispatcher): Nothing {
    while (true) {
        val changes = awaitPointerEvent(PointerEventPass.Main).changes
        val touchPoints = changes.map { change ->
            TouchPoint().apply {
                id = change.id.value
                pressed = change.pressed
                current = TouchSample(change.position.x, change.position.y, change.uptimeMillis)
                history = ArrayList(change.historical.map { his -> TouchSample(his.position.x, his.position.y, his.uptimeMillis) })
            }
        }
        val lastPositions = state.lastPositions
        val activeTouches = state.startPositions
        val currentActive = touchPoints.filter { it.pressed }
        for (p in touchPoints) {
            // Distance is measured from each tracked pointer's start position. Once slop is
            // reached, moved stays true until the gesture resets.
            val last = activeTouches[p.id] ?: continue
            val dist = hypot(p.position.x - last.x, p.position.y - last.y)
            if (dist >= state.slop) state.moved = true
        }
        for (p in currentActive) {
            if (activeTouches[p.id] == null) activeTouches[p.id] = p.position
        }
        state.maxPointers = maxOf(state.maxPointers, currentActive.size)
        val newEvents = ArrayList<GestureEvent>()
        // With two or more pointers, vertical movement averaged over the pointers that have a
        // previous position becomes a scroll. For example, deltas of 3 and 5 give a ScrollEvent of
        // 4; shifts of 0.5 or less are dropped.
        if (currentActive.size >= 2) {
            val pitches = currentActive.mapNotNull { p -> lastPositions[p.id]?.let { p.position.y - it.y } }
            for (p in currentActive) lastPositions[p.id] = p.position
            if (state.moved && pitches.isNotEmpty()) {
                val shift = pitches.average().toFloat()
                if (abs(shift) > 0.5f) newEvents.add(ScrollEvent(shift))
            }
        } else if (currentActive.size == 1 && state.maxPointers == 1) {
            val single = currentActive.single()
            val lastPos = single.position
            val last = lastPositions[single.id]
            if (last != null) {
                var previous: TouchSample = last
                for (point in single.history + lastPos) {
                    newEvents.add(PanEvent(point.x - previous.x, point.y - previous.y, point.time * 1_000_000L))
                    previous = point
                }
            }
            lastPositions[single.id] = lastPos
        } else if (currentActive.size == 1) {
            lastPositions[currentActive.single().id] = currentActive.single().position
        } else if (activeTouches.isNotEmpty()) {
            if (!state.moved) newEvents.add(if (state.maxPointers >= 2) MultiTap else SingleTap)
            newEvents.add(GestureEnd)
            activeTouches.clear(); lastPositions.clear(); state.maxPointers = 0; state.moved = false
        }
        changes.forEach { it.consume() }
        for (event in newEvents) {
            when (event) {
                is PanEvent -> {
                    val scrollCh = output.smoother
                    val dx = event.dx / scrollCh.scaleX
                    val dy = event.dy / scrollCh.scaleY
                    val lastTime = scrollCh.lastTimeNanos
                    // Time step in seconds: 1/120 s for the first pan of a gesture, otherwise
                    // clamped to 1 to 100 ms.
                    val gd2 = if (lastTime == 0L) 0.008333334f else ((event.timeNanos - lastTime) / 1E9f).coerceIn(0.001f, 0.1f)
                    scrollCh.lastTimeNanos = event.timeNanos
                    val w = hypot(dx, dy) / gd2 * 0.35f
                    // Speed is smoothed: old speed times 0.65 plus 0.35 times instantaneous speed.
                    // For example, a 5 px move in 0.01 s gives 175; with an old speed of 100 the
                    // result is 65 + 175 = 240.
                    val speed = scrollCh.speed * 0.65f + w
                    scrollCh.speed = speed
                    // speed-to-factor curve, linearly interpolated between its points
                    val curve = PanSpeedCurve.points
                    val factor = if (speed <= curve.first().first) {
                        curve.first().second
                    } else if (!(speed >= curve.last().first)) {
                        // Here speed lies strictly between the first and last points, so the index
                        // found is at least 1 and index - 1 is valid for an ascending curve.
                        val index = curve.indexOfFirst { speed <= it.first }
                        val (startSpeed, startFactor) = curve[index - 1]
                        val (endSpeed, endFactor) = curve[index]
                        (endFactor - startFactor) * ((speed - startSpeed) / (endSpeed - startSpeed)) + startFactor
                    } else {
                        curve.last().second
                    }
                    output.pan(dx / 2.5f * factor, dy / 2.5f * factor)
                }
                is ScrollEvent -> {
                    // Scroll amount is normalised by view height. For example, 40 px over 800 px
                    // gives 0.05, sent as -0.5 on the camera's third axis, with x and y kept at
                    // their current values scaled by viewScale.
                    val scale = event.amount / size.height
                    val gd3 = output.viewScale
                    output.onCameraMove(CameraMove(output.cameraX * gd3.x, output.cameraY * gd3.y, -scale * 10.0f))
                }
                SingleTap -> output.tap(false)
                MultiTap -> output.tap(true)
                // Resetting speed and time makes the next gesture's first pan start from zero
                // speed with the default time step.
                GestureEnd -> {
                    val scrollCh = output.smoother
                    scrollCh.speed = 0.0f
                    scrollCh.lastTimeNanos = 0L
                }
            }
        }
    }
}

/**
 * Runs the callback repeatedly while the context is active, each time waiting until all pointers
 * lift before a new gesture can begin.
 */
suspend fun AwaitPointerEventScope.PointerGestureLambda_4(
    context: CoroutineContext,
    callback: suspend AwaitPointerEventScope.() -> Unit
) {
    while (context.isActive) {
        try {
            callback()
            awaitAllPointersUp(PointerEventPass.Final)
        } catch (e: CancellationException) {
            if (context.isActive) {
                awaitAllPointersUp(PointerEventPass.Final)
            } else {
                throw e
            }
        }
    }
}

/**
 * Yields each non-null result of the action in turn; the first null ends the sequence.
 */
suspend fun SequenceScope<Any>.PointerGestureLambda_5(action: ActionLambda) {
    while (true) {
        val result = action.invoke() ?: break
        yield(result)
    }
}

/**
 * The outcome is written into result.element instead of being returned.
 */
suspend fun AwaitPointerEventScope.PointerGestureLambda_6(
    pointerEventPass: PointerEventPass,
    result: Ref.ObjectRef<LongPressResult>
) {
    while (true) {
        val event = awaitPointerEvent(pointerEventPass)
        // When every pointer has lifted, the outcome is Released, carrying the first change.
        if (event.changes.all { it.changedToUp() }) {
            result.element = LongPressResult.Released(event.changes[0])
            return
        }
        // classification 2 is a deep press
        if (event.classification == 2) {
            result.element = LongPressResult.Success
            return
        }
        // A consumed change, or one outside the bounds widened by extendedTouchPadding, cancels
        // the long press.
        if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
            result.element = LongPressResult.Canceled
            return
        }
        // Looks again at the same event on the Final pass, so a consumption by any other handler
        // during the Main pass also cancels.
        val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
        if (consumeCheck.changes.any { it.isConsumed }) {
            result.element = LongPressResult.Canceled
            return
        }
    }
}

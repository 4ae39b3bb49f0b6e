/*
 * Holds two pointer gestures. swipeDrag arms only for an open or locked state that cannot be
 * dismissed, then follows one pointer and fixes its axis after a small move. It keeps a horizontal
 * offset only where the scroll target allows opening or closing, and on release it settles or
 * resets. pointerDrag waits for a long press, forwards each drag change, and ends with onEnd or
 * onCancel.
 */
package app.canvas

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlin.math.hypot

/** Tracks a single-pointer horizontal swipe, updating offset and alpha, and settles it on release. */
internal suspend fun SwipeState.swipeDrag(scope: AwaitPointerEventScope) {
    val density = scope.density
    val down = scope.awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Final)
    val downX = down.position.x
    val downY = down.position.y
    var drag: SwipeDragSettings? = null
    // Otherwise drag stays null and the function returns at once. The down x and y, stored in
    // startOffset and endOffset, are the origin for dx and dy.
    if (!canDismiss() && (isOpen || isLocked)) {
        val bounds = ownerState.scrollTarget?.takeIf { it.enabled }
        startOffset = downX
        endOffset = downY
        coroutineScope.launch { revealAnimatable.snapTo(0f) }
        offset.floatValue = 0f
        alpha.floatValue = 0f
        // With no enabled scroll target, atStart and action are both true and visible is 0, so
        // only dx moves the offset.
        drag = SwipeDragSettings(
            density = density,
            isOpen = isOpen,
            hasAction = isLocked,
            atStart = bounds == null || bounds.scrollState.value <= 0,
            action = bounds == null || bounds.scrollState.value >= bounds.scrollState.maxValue,
            visible = bounds?.scrollState?.value?.toFloat() ?: 0f,
        )
        settings = drag
    }
    if (drag == null) return
    val releaseVelocityTracker = VelocityTracker().also {
        it.addPosition(down.uptimeMillis, down.position)
    }
    while (true) {
        val event = scope.awaitPointerEvent(PointerEventPass.Final)
        val pointer = event.changes.firstOrNull { it.id == down.id }
        // A lost pointer or a second finger cancels the swipe.
        if (pointer == null || event.changes.size > 1) {
            if (settings == null) return
            settings = null
            alpha.floatValue = 0f
            resetOffset()
            return
        }
        if (!pointer.pressed) {
            val releaseVelocity = releaseVelocityTracker.calculateVelocity().x
            val density = drag.density
            // The gesture settles past 72 dp, or past 16 dp with a same-sign release velocity of
            // at least 900 dp/s. The direction is opposite the offset's sign. At density 2, an
            // offset of 150 px gives -1, and 40 px at 2000 px/s also gives -1. 40 px at 1000 px/s
            // gives 0 and resets.
            val settleDirection = if (drag.offsetX == 0f) {
                0
            } else {
                val threshold = drag.offsetX
                val fastFlick = kotlin.math.abs(releaseVelocity) >= 900f * density &&
                    kotlin.math.abs(threshold) >= 16f * density &&
                    kotlin.math.sign(releaseVelocity) == kotlin.math.sign(threshold)
                val openThreshold = kotlin.math.abs(threshold) >= 72f * density
                if (openThreshold || fastFlick) -kotlin.math.sign(threshold).toInt() else 0
            }
            settings = null
            alpha.floatValue = 0f
            if (settleDirection != 0) {
                offset.floatValue = 0f
                onSettle(settleDirection)
                return
            }
            resetOffset()
            return
        }
        // A pointer consumed elsewhere cancels only when no scroll target exists at all, whether
        // enabled or not.
        if (pointer.isConsumed && ownerState.scrollTarget == null) {
            if (settings == null) return
            settings = null
            alpha.floatValue = 0f
            resetOffset()
            return
        }

        releaseVelocityTracker.addPosition(pointer.uptimeMillis, pointer.position)
        val x = pointer.position.x
        val y = pointer.position.y

        if (canDismiss()) {
            if (settings == null) return
            settings = null
            alpha.floatValue = 0f
            resetOffset()
            return
        }
        val bounds = ownerState.scrollTarget?.takeIf { it.enabled }
        val dx = x - startOffset
        val dy = y - endOffset
        val scrolled = bounds?.scrollState?.value?.toFloat() ?: 0f
        // At 8 dp from the down point the axis is fixed: vertical sets hasHint and freezes the
        // offset, horizontal sets isDragging. At density 1, dx 6 and dy 6 gives a distance of 8.49
        // and isDragging.
        if (!drag.hasHint) {
            if (!drag.isDragging) {
                val dist = hypot(dx.toDouble(), dy.toDouble()).toFloat()
                if (dist >= 8f * density) {
                    if (kotlin.math.abs(dy) > kotlin.math.abs(dx)) drag.hasHint = true else drag.isDragging = true
                }
            }
            if (!drag.hasHint && drag.isDragging) {
                // The scroll change since the down is added to dx. Only a positive result at the
                // start with isOpen, or a negative one at the end with hasAction, is kept;
                // anything else pins the offset at 0.
                val absoluteOffset = scrolled - drag.visible + dx
                val openDrawer = absoluteOffset > 0f && drag.atStart && drag.isOpen
                val closeDrawer = absoluteOffset < 0f && drag.action && drag.hasAction
                drag.offsetX = if (openDrawer || closeDrawer) absoluteOffset else 0f
            }
        }
        val x2 = drag.offsetX
        offset.floatValue = x2
        alpha.floatValue = if (kotlin.math.abs(drag.offsetX) >= 72f * density) 1f else 0f
        if (drag.isDragging) pointer.consume()
    }
}

/** Drag after a long press: reports the start position and each drag change, then the end or the cancellation. */
internal suspend fun AwaitPointerEventScope.pointerDrag(
    onStart: (Offset) -> Unit,
    onEnd: () -> Unit,
    onCancel: () -> Unit,
    handler: (PointerInputChange, Offset) -> Unit,
) {
    try {
        val down = awaitFirstDown(requireUnconsumed = false)
        // A release before the long press ends the gesture without calling any callback.
        val pressed = awaitLongPressOrCancellation(down.id) ?: return
        onStart(pressed.position)
        val handled = drag(pressed.id) { change ->
            handler(change, change.positionChange())
            change.consume()
        }
        // drag returns false when the pointer is cancelled rather than lifted. On a normal lift
        // the up change is consumed before onEnd.
        if (!handled) {
            onCancel()
        } else {
            currentEvent.changes.forEach { change ->
                if (change.changedToUp()) change.consume()
            }
            onEnd()
        }
    } catch (e: CancellationException) {
        onCancel()
        throw e
    }
}

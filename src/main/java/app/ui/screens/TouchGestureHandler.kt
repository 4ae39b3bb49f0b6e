package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Custom pointer input tracker.
 *
 * Manually tracks pointer positions across PointerEventPass.Main events.
 * A single pressed finger is reported as drag deltas through onDrag, two or
 * more pressed fingers as average vertical movement through onZoom. When the
 * tracked fingers are lifted, onTap (one finger) or onGestureStart (several
 * fingers) fire for taps, and onGestureEnd resets the tracking.
 */
@Suppress("CyclomaticComplexMethod") // Gesture tracking logic is inherently complex
internal suspend fun AwaitPointerEventScope.TouchGestureHandler(
    onDrag: (deltaX: Float, deltaY: Float, timestamp: Long) -> Unit,
    onTap: () -> Unit,
    onGestureStart: () -> Unit,
    onZoom: (Float) -> Unit,
    onGestureEnd: () -> Unit,
) {
    // Last position reported per finger. A finger with no entry yet only gets its position
    // recorded on its first event, so that event never produces a drag or zoom delta.
    val previousPositions = mutableMapOf<PointerId, Offset>()
    // Track each finger's down position for individual tap detection
    val pointerDownPositions = mutableMapOf<PointerId, Offset>()

    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val allChanges = event.changes
        val activePointers = allChanges.filter { it.pressed }

        if (activePointers.size >= 2) {
            // Calculate average vertical delta for all fingers
            val verticalDeltas = activePointers.mapNotNull { change ->
                previousPositions[change.id]?.let { lastPos ->
                    change.position.y - lastPos.y
                }
            }

            // Fingers with no previous position give no delta. If none have one, the list is
            // empty, average() is NaN, and the check below is false, so no zoom is reported.
            val avgVerticalDelta = verticalDeltas.average().toFloat()
            // Average movement of 0.5 px or less counts as jitter and is not reported.
            if (abs(avgVerticalDelta) > 0.5f) {
                // Report the movement relative to the height of the input area
                val zoomEventSpan = avgVerticalDelta / size.height
                onZoom(zoomEventSpan)
            }

            // Update previous positions
            for (change in activePointers) {
                // Only pressed fingers are updated. Lifted ones keep their entry so they are still
                // found as lifted later.
                previousPositions[change.id] = change.position
                pointerDownPositions.getOrPut(change.id) { change.position }
                change.consume()
            }
        } else {
            val liftedPointers = allChanges.filter {
                !it.pressed && previousPositions.containsKey(it.id)
            }
            if (liftedPointers.size >= 2) {
                // Multi-finger tap: every lifted finger stayed close to where it went down
                val isMultiPointerTap = liftedPointers.all { change ->
                    val down = pointerDownPositions[change.id] ?: change.position
                    val dx = change.position.x - down.x
                    val dy = change.position.y - down.y
                    // Strict bound: dx 12 and dy 16 give exactly 20, which is not a tap.
                    sqrt(dx * dx + dy * dy) < 20f
                }
                if (isMultiPointerTap) {
                    onGestureStart()
                }

                // Reset for next gesture
                onGestureEnd()
                previousPositions.clear()
                pointerDownPositions.clear()
                // Skips single-finger handling, so a finger still pressed does not start a drag in
                // this same event.
                continue
            }

            val pressed = allChanges.firstOrNull { it.pressed }

            if (pressed == null) {
                // No finger is pressed: look for a tracked finger that was lifted
                val pressedPref = allChanges.firstOrNull {
                    !it.pressed && previousPositions.containsKey(it.id)
                }
                if (pressedPref != null) {
                    // Individual tap detection
                    val down = pointerDownPositions[pressedPref.id]
                    if (down != null) {
                        val dx = pressedPref.position.x - down.x
                        val dy = pressedPref.position.y - down.y
                        val distance = sqrt(dx * dx + dy * dy)
                        if (distance < 20f) {
                            onTap()
                        }
                    }

                    // Reset for next gesture
                    onGestureEnd()
                    previousPositions.clear()
                    pointerDownPositions.clear()
                }
                continue
            }

            // Track each new finger's down position for tap detection
            if (!pointerDownPositions.containsKey(pressed.id)) {
                // Only the first position is kept. Later moves must not overwrite it, or the tap
                // distance would always be near 0.
                pointerDownPositions[pressed.id] = pressed.position
            }

            // Single pointer — report drag deltas
            if (previousPositions[pressed.id] != null) {
                for (historical in pressed.historical) {
                    // The position is updated after each historical sample, so the deltas chain
                    // and add up to the whole movement.
                    val lastPos = previousPositions[pressed.id] ?: historical.position
                    onDrag(
                        historical.position.x - lastPos.x,
                        historical.position.y - lastPos.y,
                        historical.uptimeMillis * 1_000_000L,
                    )
                    previousPositions[pressed.id] = historical.position
                }
                val lastPos = previousPositions[pressed.id] ?: pressed.position
                onDrag(
                    pressed.position.x - lastPos.x,
                    pressed.position.y - lastPos.y,
                    pressed.uptimeMillis * 1_000_000L,
                )
            }

            previousPositions[pressed.id] = pressed.position
            pressed.consume()
        }
    }
}

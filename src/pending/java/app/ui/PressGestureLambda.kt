/*
 * Runs as a suspend lambda over a pointer-event scope, with its behaviour picked by the variant
 * that each public constructor fixes. Variant 0 loops forever over the first pointer's events: it
 * records where a press starts and tracks the current position while pressed. It clears both on
 * release and launches IO work on each move and on release. Variant 1 handles one press: it starts
 * a job before waiting for the first down, then waits for the up or a cancellation, and on an up
 * passes that position to the slider state. Fields are typed loosely and cast back per variant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.PressGestureScopeImpl

// Pointer block with two variants: variant 0 tracks a press and its drag position,
// variant 1 detects a press followed by a release or cancellation.
class PressGestureLambda private constructor(
    private val variant: Int,
    private val coroutineScope: CoroutineScope,
    private val targetControl: Any?,
    private val pressOffset: MutableState<Offset?>?,
    private val positionState: Any?,
    private val pressedState: Any?,
    private val target: Any?,
) : suspend (AwaitPointerEventScope) -> Any? {

    constructor(
        coroutineScope: CoroutineScope,
        pressOffset: MutableState<Offset?>,
        positionState: MutableState<Offset?>,
        pressedState: MutableState<Boolean>,
        target: State<*>,
    ) : this(0, coroutineScope, null, pressOffset, positionState, pressedState, target)

    /**
     * Stores sliderState in pressedState and pointerInputScope in target, which tapGesture casts
     * back to those types.
     */
    constructor(
        coroutineScope: CoroutineScope,
        pointerState: l0.p1_2,
        sliderState: app.ui.SliderState,
        pointerInputScope: PressGestureScopeImpl,
    ) : this(1, coroutineScope, pointerState, null, null, sliderState, pointerInputScope)

    override suspend fun invoke(
        awaitPointerEventScope: AwaitPointerEventScope,
    ): Any? {
        // Any nonzero variant reaches tapGesture, though the public constructors only produce 0
        // and 1.
        return if (variant == 0) pressGesture(awaitPointerEventScope) else tapGesture(awaitPointerEventScope)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun pressGesture(awaitPointerEventScope: AwaitPointerEventScope): Any? {
        // These casts hold only for variant-0 instances, whose constructor stores exactly these
        // types.
        val offset = pressOffset!!
        val position = positionState as MutableState<Offset?>
        val pressed = pressedState as MutableState<Boolean>
        val slider = target as State<*>
        // Never returns normally; it ends only when the awaiting coroutine is cancelled.
        while (true) {
            // The Initial pass delivers each event here before descendants see it on the Main
            // pass.
            val event = awaitPointerEventScope.awaitPointerEvent(PointerEventPass.Initial)
            // Only the first change is read, and events with no changes are skipped.
            val change = event.changes.firstOrNull() ?: continue
            // Integer halving, so a width of 301 gives 150.
            val centerX = awaitPointerEventScope.size.width / 2
            when {
                // A press with no stored offset starts a gesture; with width 200, a press at x=80
                // gives 80 < 100, so pressed becomes true.
                change.pressed && offset.value == null -> {
                    offset.value = change.position
                    position.value = change.position
                    // Whether the press started on the left half
                    pressed.value = change.position.x < centerX
                }

                change.pressed && offset.value != null -> {
                    val pos = change.position
                    // A new coroutine is launched for every move event, each capturing that
                    // event's position.
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = DefaultStateLambda(slider, offset, pos, pressed, null),
                    )
                    position.value = pos
                }

                !change.pressed && offset.value != null -> {
                    // Clearing the offset sends the next press back to the first branch, while
                    // unpressed events with no offset match no branch.
                    offset.value = null
                    position.value = null
                    coroutineScope.launch(Dispatchers.IO, block = LayoutDefaults(slider, pressed, null))
                }
            }
        }
    }

    private suspend fun tapGesture(awaitPointerEventScope: AwaitPointerEventScope): Any? {
        val inputScope = target as PressGestureScopeImpl
        val pointerId = targetControl as l0.p1_2
        val intent = pressedState as app.ui.SliderState
        // UNDISPATCHED runs the block on the current thread up to its first suspension, before
        // awaitFirstDown is reached.
        val resetJob =
            coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = y.e3_2(inputScope, null, 0),
            )
        val firstDown: PointerInputChange = awaitPointerEventScope.awaitFirstDown()
        firstDown.consume()
        // The check uses reference identity, not equals.
        if (pointerId !== y.j3_2.a) {
            y.j3_2.g(
                coroutineScope,
                resetJob,
                y.n_2(pointerId, inputScope, firstDown, null, 4)
            )
        }
        // Returns null when the gesture is cancelled instead of ending with an up.
        val eventOrNull = awaitPointerEventScope.waitForUpOrCancellation(PointerEventPass.Main)
        if (eventOrNull == null) {
            y.j3_2.g(
                coroutineScope,
                resetJob,
                y.d3_2(inputScope, null, 0)
            )
        } else {
            eventOrNull.consume()
            // This call differs from the cancel branch only in its final argument, 1 versus 0.
            y.j3_2.g(
                coroutineScope,
                resetJob,
                y.d3_2(inputScope, null, 1)
            )
            intent.invoke(eventOrNull.position)
        }
        // Each invocation handles exactly one press before returning.
        return Unit
    }
}

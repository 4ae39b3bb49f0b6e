package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sigue el primer puntero en la pasada inicial.
 *
 * Al pulsar guarda el inicio y la posición del arrastre y marca si se pulsó en la mitad
 * izquierda del ancho; mientras sigue pulsado lanza el arrastre en Dispatchers.IO; al soltar
 * limpia el inicio y la posición y lanza el soltado en Dispatchers.IO.
 */
suspend fun AwaitPointerEventScope.pointerGestureDrag(
    scope: CoroutineScope,
    dragStart: MutableState<Offset?>,
    dragPosition: MutableState<Offset?>,
    side: MutableState<Boolean>,
    bubbleRadius: State<Float>
) {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // Only the first pointer change is followed; an event with no changes is skipped and the
        // loop waits for the next one.
        val change: PointerInputChange = event.changes.firstOrNull() ?: continue
        // División entera del ancho en píxeles
        val center = size.width / 2
        when {
            change.pressed && dragStart.value == null -> {
                dragStart.value = change.position
                dragPosition.value = change.position
                // The press counts as left only when strictly before center: with width 1081,
                // center is 540, so x = 540.0 counts as right.
                side.value = change.position.x < center
            }

            change.pressed && dragStart.value != null -> {
                // Each launched drag coroutine gets this event's position as a fixed value.
                val position = change.position
                scope.launch(Dispatchers.IO) {
                    dragBubble(bubbleRadius, dragStart, position, side)
                }
                dragPosition.value = position
            }

            !change.pressed && dragStart.value != null -> {
                // Clearing dragStart makes the next press take the first branch again; a release
                // while dragStart is null matches no branch.
                dragStart.value = null
                dragPosition.value = null
                scope.launch(Dispatchers.IO) {
                    releaseBubble(bubbleRadius, side)
                }
            }
        }
    }
}

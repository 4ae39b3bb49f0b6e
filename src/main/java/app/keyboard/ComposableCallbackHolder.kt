/*
 * Implements a two-argument function whose behaviour is fixed by caseIndex at construction and
 * which reads one shared state. state must be assigned before the first invoke, or the lateinit
 * access throws. Cases 0 and 4 draw a mute toggle icon from a Boolean. Cases 1 and 2 run stored
 * composable content. Cases 0, 1, 2 and 4 are composable bodies: they take the Composer and the
 * changed bits. Case 3 consumes a pointer change and passes its offset on. Any other index
 * passes an Int and a Boolean to a stored callback.
 */
package app.keyboard

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import app.animation3.LayoutModifiers
import app.feed.ThemeColors
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material.icons.automirrored.filled.VolumeUp

@OptIn(InternalComposeApi::class)
class ComposableCallbackHolder(private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    // Depending on the case: a mute flag, composable content or a callback. Its creators set it
    // as state.
    lateinit var state: State<*>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> composeBranch(p1, p2) {
                // The state is read three times, so icon, description and tint always follow the
                // same Boolean. Muted gets a 40% alpha tint.
                val icon = if (state.value as Boolean) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = if (state.value as Boolean) "Unmute" else "Mute",
                    modifier = Modifier.size(20.dp),
                    tint = if (state.value as Boolean) ThemeColors.onSurface().copy(alpha = 0.4f) else LayoutModifiers.surfaceColor()
                )
            }
            1 -> composeBranch(p1, p2) {
                (state.value as @Composable () -> Unit).invoke()
            }
            2 -> composeBranch(p1, p2) {
                (state.value as @Composable () -> Unit).invoke()
            }
            3 -> {
                // The casts throw ClassCastException if the caller passes other argument types.
                val pc: PointerInputChange = p1 as PointerInputChange
                val frac: Offset = p2 as Offset
                // Consuming the change marks the event as handled before the callback gets the x
                // and y values.
                pc.consume()
                (state.value as Function2<Float, Float, Unit>).invoke(frac.x, frac.y)
            }
            4 -> composeBranch(p1, p2) {
                val icon = if (state.value as Boolean) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = if (state.value as Boolean) "Unmute" else "Mute",
                    modifier = Modifier.size(26.dp),
                    tint = if (state.value as Boolean) Color.White.copy(alpha = 0.4f) else Color.White
                )
            }
            else -> {
                // In this branch, state must hold a callback taking (Int, Boolean).
                val selectedIndex: Int = p1 as Int
                val isCommand: Boolean = p2 as Boolean
                (state.value as Function2<Int, Boolean, Unit>).invoke(selectedIndex, isCommand)
            }
        }
        // Unit is returned in every case, so the result carries no data.
        return Unit
    }

    // Runs a composable case's body in the composer it was invoked with; unchanged inputs skip it.
    private fun composeBranch(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        composer as Composer
        val bits = changed as Int
        if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Implements a two-argument function whose behaviour is fixed by caseIndex at construction and
 * which reads one shared state. muted must be assigned before the first invoke, or the lateinit
 * access throws. Cases 0 and 4 draw a mute toggle icon from a Boolean. Cases 1 and 2 run stored
 * composable content. Case 3 consumes a pointer change and passes its offset on. Any other index
 * passes an Int and a Boolean to a stored callback.
 */
package app.keyboard

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.runtime.Composable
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

class ComposableCallbackHolder(private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    // Depending on the case: a mute flag, composable content or a callback.
    lateinit var muted: State<*>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The state is read three times, so icon, description and tint always follow the
                // same Boolean. Muted gets a 40% alpha tint.
                val icon = if (muted.value as Boolean) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = if (muted.value as Boolean) "Unmute" else "Mute",
                    modifier = Modifier.size(20.dp),
                    tint = if (muted.value as Boolean) ThemeColors.onSurface().copy(alpha = 0.4f) else LayoutModifiers.surfaceColor()
                )
            }
            1 -> {
                (muted.value as @Composable () -> Unit).invoke()
            }
            2 -> {
                (muted.value as @Composable () -> Unit).invoke()
            }
            3 -> {
                // The casts throw ClassCastException if the caller passes other argument types.
                val pc: PointerInputChange = p1 as PointerInputChange
                val frac: Offset = p2 as Offset
                // Consuming the change marks the event as handled before the callback gets the x
                // and y values.
                pc.consume()
                (muted.value as Function2<Float, Float, Unit>).invoke(frac.x, frac.y)
            }
            4 -> {
                val icon = if (muted.value as Boolean) Icons.Filled.VolumeOff else Icons.Filled.VolumeUp
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = if (muted.value as Boolean) "Unmute" else "Mute",
                    modifier = Modifier.size(26.dp),
                    tint = if (muted.value as Boolean) Color.White.copy(alpha = 0.4f) else Color.White
                )
            }
            else -> {
                // In this branch, muted must hold a callback taking (Int, Boolean).
                val selectedIndex: Int = p1 as Int
                val isCommand: Boolean = p2 as Boolean
                (muted.value as Function2<Int, Boolean, Unit>).invoke(selectedIndex, isCommand)
            }
        }
        // Unit is returned in every case, so the result carries no data.
        return Unit
    }
}

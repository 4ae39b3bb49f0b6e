/*
 * Offset callback that sets the shared float reference back to zero, whatever offset it gets.
 */
package app.library5

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class ResetOffsetAction(
    private val mode: Int,
    private val ref: Ref.FloatRef,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        ref.element = 0.0f
    }
}

package settings.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect

/**
 * The intro that plays when the app starts: its clock in milliseconds, which the frame loop
 * advances while the intro is active, the bounds in the root that its title moves toward, and
 * whether the layers behind it are dimmed. The intro is active from the start until dismissed.
 */
object ProgressIndicator {
    private val active: MutableState<Boolean> = mutableStateOf(true)

    /** Milliseconds since the intro began. */
    @JvmField
    val elapsedMillis: MutableFloatState = mutableFloatStateOf(0f)

    /** The intro's clock, as the layers that animate on it read it. */
    @JvmField
    val animationTime: MutableFloatState = elapsedMillis

    @JvmField
    val progress: MutableFloatState = elapsedMillis

    /** Where the title ends up, in root coordinates; null until laid out. */
    @JvmField
    val bounds: MutableState<Rect?> = mutableStateOf(null)

    @JvmField
    val targetBounds: MutableState<Rect?> = bounds

    @JvmField
    val dimmed: MutableState<Boolean> = mutableStateOf(false)

    fun isActive(): Boolean = active.value

    fun isVisible(): Boolean = active.value

    /** Ends the intro. */
    @JvmStatic
    fun dismiss() {
        active.value = false
    }
}

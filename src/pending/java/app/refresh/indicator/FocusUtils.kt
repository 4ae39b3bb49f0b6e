/*
 * Small helpers for the glide effect: rectangle addition, attaching glide modifier elements, one
 * spring integration step, and a remembered GlideState whose rects, progress and active flag start
 * at zero or false with four resting axes.
 */
package app.refresh.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.math.exp

object FocusUtils {
    fun addRects(a: Rect, b: Rect): Rect =
        Rect(
            left = a.left + b.left,
            top = a.top + b.top,
            right = a.right + b.right,
            bottom = a.bottom + b.bottom,
        )

    fun withGlide(modifier: Modifier, state: GlideState): Modifier =
        modifier.then(GlideModifierElement().also { it.state = state })

    fun withGlideIfNotNull(modifier: Modifier, state: GlideState?): Modifier {
        // A null state leaves the modifier untouched, so no glide element is added.
        if (state == null) return modifier
        return modifier.then(NullableGlideModifierElement().also { it.state = state })
    }

    /** Advances one axis of a critically damped spring by [dt]. */
    internal fun springStep(spring: GlideAxis, dt: Float, stiffness: Float): GlideAxis {
        // Closed-form step: with offset 1, velocity 0, stiffness 10 and dt 0.1, decay is about
        // 0.368, giving offset about 0.736 and velocity about -3.68.
        val decay = exp(-stiffness * dt)
        val dv = stiffness * spring.offset + spring.velocity
        val dx = (dv * dt + spring.offset) * decay
        return GlideAxis(dx, (spring.velocity - stiffness * dt * dv) * decay)
    }

    @Composable
    fun rememberJarnFocusGlide(shape: RoundedCornerShape): GlideState {
        // Keyed on shape, so a different shape yields a fresh state with all axes reset.
        return remember(shape) {
            GlideState().apply {
                this.shape = shape
                this.rect = mutableStateOf(Rect.Zero)
                this.targetRect = mutableStateOf(Rect.Zero)
                this.progress = mutableFloatStateOf(0f)
                this.active = mutableStateOf(false)
                this.axes = Array(4) { GlideAxis(0f, 0f) }
            }
        }
    }
}

/*
 * A single callable whose behaviour is chosen by kind. Kind 0 sets graphics-layer alpha and
 * vertical shift, kind 1 passes elapsed time since a recorded start to the s1 target, and any
 * other kind places a Placeable. Callers set target and progress before each invoke. Target and
 * scope are cast to the types the kind expects, so a mismatch throws ClassCastException.
 */
package app.cysalin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import app.library5.caretHeight
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.animation3.s1

class CysaLinBlock(private val kind: Int) : (Any?) -> Unit {
        var progress: Float = 0f
        var target: Any? = null
        override fun invoke(scope: Any?) {
            when (kind) {
                0 -> {
                    val spec = target as TransitionSpec
                    val p = progress
                    val s = scope as GraphicsLayerScope
                    val alphaValue = spec.animation.alpha.floatValue
                    s.alpha = alphaValue
                    // The shift falls to zero as alpha reaches 1. For example, alpha 0.25, scale
                    // 40 and progress 1 give a shift of 30 pixels.
                    s.translationY = (1f - alphaValue) * spec.scale * p
                }
                1 -> {
                    val chip = target as s1
                    val p = progress
                    val frameTime = scope as Long
                    val alphaAnim = chip.a
                    val phaseStartRef = chip.g
                    if (!chip.g()) {
                        // Long.MIN_VALUE marks that no start has been recorded yet, so the first
                        // frame records its own time.
                        if (phaseStartRef.longValue == Long.MIN_VALUE) {
                            phaseStartRef.longValue = frameTime
                            @Suppress("UNCHECKED_CAST")
                            (alphaAnim.a as MutableState<Any?>).value = true
                        }
                        var elapsed = frameTime - phaseStartRef.longValue
                        // A nonzero progress divides the elapsed time, so 1000 ms at progress 2
                        // becomes 500. A progress of zero leaves it unscaled.
                        if (p != 0f) elapsed = (elapsed / p.toDouble()).roundToLong()
                        chip.n(elapsed)
                        chip.h(elapsed, p == 0f)
                    }
                }
                else -> {
                    val placeable = target as Placeable
                    val p = progress
                    with(scope as Placeable.PlacementScope) {
                        placeable.place(p.roundToInt(), -caretHeight.roundToPx())
                    }
                }
            }
        }
    }

/*
 * Implements one callable whose behaviour is chosen by an integer kind, so one class can serve as
 * several Compose lambdas over up to two MutableState holders. Some kinds compute a value from the
 * states, either a rounded pixel offset or a color and position on a wheel. The other kinds take
 * the argument, write it into the states, and return Unit. The states are read on every call.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import app.colorpicker.slider.fromAngle
import app.model.FloatingLabel
import app.jalvotec.PinnedRomInfo
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random

class ComposeStateLambda : Function1<Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    var firstState: MutableState<Any?>? = null

    @JvmField
    var secondState: MutableState<Any?>? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Every branch dereferences both states with !!, so an instance built with the single-argument
     * constructor throws on invoke; use this constructor for any kind.
     */
    constructor(firstState: MutableState<Any?>?, secondState: MutableState<Any?>?, kind: Int) {
        this.kind = kind
        this.firstState = firstState
        this.secondState = secondState
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            // Offset from two float states, rounded to pixels
            0, 1, 2 -> run {
                val x = (firstState!!.value as Number).toFloat().roundToInt()
                IntOffset(
                    x,
                    (secondState!!.value as Number).toFloat().roundToInt()
                )
            }
            // Color wheel: maps a touch position to a hue/saturation color and a clamped position
            3 -> run {
                val it = p0 as Offset
                val off = it - (firstState!!.value as Offset)

                // Worked example: offset (0, 10) gives atan2 = π/2, so hue = (-90 + 360) % 360 =
                // 270, while offset (10, 0) gives hue 0.
                val angle = atan2(off.y, off.x)
                // radians to degrees, normalized to [0, 360)
                val hueDeg = (-(57.295776f * angle) + 360f) % 360f

                // Saturation is the distance from the center divided by the radius held in
                // secondState, capped at 1. With radius 100, a touch 50 away gives 0.5 and one 150
                // away gives 1.
                val sat = min(
                    sqrt(off.x * off.x + off.y * off.y) / (secondState!!.value as Number).toFloat(),
                    1f
                )

                // The returned position is rebuilt from the angle and the capped distance, then
                // shifted by the center, rather than taken from the raw touch.
                val position = Offset.fromAngle(
                    angle,
                    (secondState!!.value as Number).toFloat() * sat
                ) + (firstState!!.value as Offset)

                // If Color.hsv rejects the computed values with IllegalArgumentException, black is
                // returned with the same position.
                try {
                    Color.hsv(hueDeg, sat, 1f) to position
                } catch (e: IllegalArgumentException) {
                    Color.hsv(0f, 0f, 0f) to position
                }
            }
            4, 6 -> run {
                val pkg = p0 as PinnedRomInfo
                firstState!!.value = pkg
                secondState!!.value = false
                Unit
            }
            // Uses the opposite slots from kinds 4 and 6: the flag goes into firstState and the
            // index into secondState.
            5 -> run {
                val idx = p0 as Int
                firstState!!.value = true
                secondState!!.value = idx
                Unit
            }
            // Places a label at a random position inside the available size
            7 -> run {
                val idx = p0 as Int
                val size = firstState!!.value as IntSize

                // A zero or negative dimension falls back to a fixed default.
                val w = size.width.takeIf { it > 0 } ?: 1080
                val h = size.height.takeIf { it > 0 } ?: 1920

                // x falls in [8%, 78%) of the width and y in [12%, 72%) of the height. For 1080 by
                // 1920 that is x in [86, 842) and y in [230, 1382).
                val x = Random.nextInt(
                    (0.08f * w).toInt(),
                    (w * 0.78f).toInt().coerceAtLeast(1)
                )
                val y = Random.nextInt(
                    (0.12f * h).toInt(),
                    (h * 0.72f).toInt().coerceAtLeast(1)
                )
                // Index 0 gets a fixed text label, and any other index is shown as its number.
                val label = if (idx == 0) "float \uD83D\uDC10" else idx.toString()
                // nextInt excludes its upper bound, so rotation runs from -24 to 24 degrees
                // inclusive.
                val rotation = Random.nextInt(-24, 25).toFloat()

                val floatingLabel = FloatingLabel(label, x, y, rotation)

                secondState!!.value = floatingLabel
                Unit
            }
            else -> run {
                // Every kind not listed above expects a Float argument, raises the flag in
                // firstState and stores the value in secondState.
                val value = p0 as Float
                firstState!!.value = true
                secondState!!.value = value
                Unit
            }
        }
    }
}

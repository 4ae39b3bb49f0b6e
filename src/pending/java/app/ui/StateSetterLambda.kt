/*
 * Maps one input value onto two shared MutableState slots, with switchId choosing among eighteen
 * numbered handlers plus a fallback. Most handlers store the input, or a name, trimmed string or
 * package name derived from it, in state and set a flag or companion value in otherState. Handlers
 * 5 to 7 only read both slots and return them as a rounded IntOffset, and 17 turns a touch point
 * into a colour and a wheel position. Every branch dereferences both slots with !!, so the
 * single-argument constructor needs them assigned before the first call.
 */
package app.ui

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.canvas.AppOptions
import app.canvas.CanvasApp
import app.colorpicker.slider.fromPolar
import app.faq.Status2
import app.settings2.ScreenType
import app.jingle.model.ParticleData
import app.library5.Location
import app.pinned.PinnedRomInfo
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.random.Random

class StateSetterLambda : (Any?) -> Any? {
	
	/**
	 * Selects the branch in invoke; any id not listed falls to the final string comparison.
	 */
	val switchId: Int
	var state: MutableState<Any?>? = null
	var otherState: MutableState<Any?>? = null
	
	@Suppress("UNCHECKED_CAST")
	constructor(state: MutableState<*>, otherState: MutableState<*>, switchId: Int) {
		this.switchId = switchId
		this.state = state as MutableState<Any?>
		this.otherState = otherState as MutableState<Any?>
	}
	
	constructor(switchId: Int) {
		this.switchId = switchId
	}
	
	override fun invoke(input: Any?): Any? {
		when (switchId) {
			0 -> {
				// Branches 0 and 2 behave identically: store the pinned info and reset the flag to
				// false.
				val nonInput = input as PinnedRomInfo
				state!!.value = nonInput
				otherState!!.also { it.value = false }
			}
			1 -> {
				val nonInput = input as Int
				state!!.value = true
				otherState!!.value = nonInput
			}
			2 -> {
				val nonInput = input as PinnedRomInfo
				state!!.value = nonInput
				otherState!!.also { it.value = false }
			}
			3 -> {
				// Here state must hold the measured IntSize and the input must be an Int.
				val nonInputState = (state!!.value as IntSize).let {
						// Fall back to 1080x1920 while the measured size is not positive
						val width = if (it.width > 0) it.width else 1080
						val height = if (it.height > 0) it.height else 1920
						Triple(width, height, input as Int)
					}
				// An input of 0 selects a fixed label, any other number is shown as text; x falls
				// in 8% to 78% of the width, so width 1000 gives 80 to 779, and radius falls
				// between -24 and 24.
				otherState!!.value = ParticleData(
					emojiParticle = if (nonInputState.third == 0) "float \uD83D\uDC10" else nonInputState.third.toString(),
					x = Random.nextInt(
						from = (nonInputState.first * 0.08f).toInt(),
						until = (nonInputState.first * 0.78f).toInt().coerceAtLeast(1)
					),
					y = Random.nextInt(
						from = (nonInputState.second * 0.12f).toInt(),
						until = (nonInputState.second * 0.72f).toInt().coerceAtLeast(1)
					),
					radius = Random.nextInt(-24, 25).toFloat(),
				)
			}
			4 -> {
				val nonInput = input as Float
				state!!.value = true
				otherState!!.value = nonInput
			}
			5 -> {
				// Branches 5, 6 and 7 are identical; 12.4 rounds to 12 and 12.6 to 13.
				return IntOffset(
					x = (state!!.value as Number).toFloat().roundToInt(),
					y = (otherState!!.value as Number).toFloat().roundToInt()
				)
			}
			6 -> {
				return IntOffset(
					x = (state!!.value as Number).toFloat().roundToInt(),
					y = (otherState!!.value as Number).toFloat().roundToInt()
				)
			}
			7 -> {
				return IntOffset(
					x = (state!!.value as Number).toFloat().roundToInt(),
					y = (otherState!!.value as Number).toFloat().roundToInt()
				)
			}
			8 -> {
				val nonInput = input as ScreenType
				// The enum's name is stored, not the enum value itself.
				state!!.value = nonInput.name
				otherState!!.also { it.value = true }
			}
			9 -> {
				val nonInput = input as String
				state!!.value = nonInput
				otherState!!.also { it.value = false }
			}
			10 -> {
				val nonInput = input as String
				state!!.value = nonInput.trim()
				otherState!!.also { it.value = false }
			}
			11 -> {
				val nonInput = input as Uri
				state!!.value = nonInput.toString()
				// otherState is filled only while blank; a last segment of song.mp3 gives song, a
				// name without a dot is kept whole, and a missing segment gives an empty string.
				if ((otherState!!.value as String).isBlank()) {
					otherState!!.value = run {
						val raw = nonInput.lastPathSegment.orEmpty()
						val afterSlash = raw.substringAfterLast('/', raw)
						afterSlash.substringBeforeLast('.')
					}
				}
			}
			12 -> {
				val nonInput = input as String
				state!!.value = nonInput
				otherState!!.also { it.value = null }
			}
			13 -> {
				run {
					@Suppress("UNCHECKED_CAST")
					val result = (input as List<CanvasApp>).map { it.packageName }
					state!!.value = result
				}
				otherState!!.also { it.value = true }
			}
			14 -> {
				val nonInput = input as CanvasApp
				state!!.value = nonInput.packageName
				otherState!!.value = run {
					AppOptions(nonInput.packageName)
				}
			}
			15 -> {
				val nonInput = input as Int
				state!!.value = (nonInput)
				otherState!!.also { it.value = nonInput }
			}
			16 -> {
				val nonInput = input as Status2
				state!!.value = nonInput.name
				otherState!!.also { it.value = nonInput.name }
			}
			17 -> {
				// state holds the wheel centre and otherState its radius; the touch point is made
				// relative to the centre.
				val nonInput = (input as Offset) - (state!!.value as Offset)
				val angle = Math.atan2(nonInput.y.toDouble(), nonInput.x.toDouble()).toFloat()
				// atan2 yields radians in -π to π, and the factor turns them into degrees, so the
				// hue stays in 0 to below 360; a point straight right of centre gives 0.
				val hue = (360f - angle * 57.295776f) % 360f
				// Distance over radius, capped at 1, for example 50 over 100 gives 0.5.
				val saturation = min(1f, kotlin.math.sqrt(nonInput.x * nonInput.x + nonInput.y * nonInput.y) / (otherState!!.value as Number).toFloat())
				val nonInputState = Offset.fromPolar(
					angle,
					(otherState!!.value as Number).toFloat() * saturation
				) + (state!!.value as Offset)
				// If the radius is 0 and the touch lands on the centre, the ratio is NaN, hsv
				// throws, and black is returned instead.
				return try {
					Color.hsv(hue, saturation, 1f)
				} catch (e: IllegalArgumentException) {
					Color.hsv(0f, 0f, 0f)
				}.let {
					// Returns a Pair of the colour and the recomputed wheel position.
					it to nonInputState
				}
			}
			else -> {
				val nonInput = input as String
				// Writes only when the string changes, setting otherState to Location.Elsewhere
				// before updating state.
				if (nonInput != state!!.value) {
					otherState!!.value = Location.Elsewhere
					state!!.value = nonInput
				}
			}
		}
		// Every branch that does not return earlier yields Unit.
		return Unit
	}
}

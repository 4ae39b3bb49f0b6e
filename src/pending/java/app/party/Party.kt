/*
 * Holds the immutable settings for one particle burst: angle, spread, speed and damping, size,
 * colour and shape choices, lifetime, fade-out, position, delay, rotation and its DurationCounter
 * emitter.
 */
package app.party

import app.emitter.DurationCounter
import app.model.Shape
import app.model.Shapes
import app.model.Size

data class Party(
    val angle: Int = 0,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float,
    val size: List<Size> = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
    val colors: List<Int>,
    val shapes: List<Shape> = listOf(Shapes.SQUARE, Shapes.CIRCLE),
    val timeToLive: Long = 2000L,
    val fadeOutEnabled: Boolean = true,
    val position: Buffer2,
    val delay: Int = 0,
    val rotation: Rotation = Rotation(),
    val emitter: DurationCounter,
)

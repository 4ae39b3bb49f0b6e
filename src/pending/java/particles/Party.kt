/*
 * Holds an emitter configuration as an immutable value: angle, spread, speeds, damping, sizes,
 * colors, shapes, lifetime, fade-out, position, rotation and emitter. It has defaults for angle,
 * size, shapes, timeToLive, fadeOutEnabled and rotation. equals, hashCode and toString are written
 * out by hand and walk the fields in declaration order. hashCode and toString also include a delay
 * that is fixed at 0 and has no property.
 */
package particles

import app.animation3.LayoutModifiers
import app.nodes.combineFloatHash
import engine.ParticleEmitter
import geometry.Position
import app.text.combineLongHash
import model.ParticleShape
import model.ParticleShapeKind
import model.ParticleSize

/**
 * Define the configuration of a particles emitter.
 */
data class Party(
    val angle: Int = 0,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float,
    val size: List<ParticleSize> = listOf(
        ParticleSize.SMALL, ParticleSize.MEDIUM, ParticleSize.LARGE
    ),
    val colors: List<Any?>,
    val shapes: List<ParticleShape> = listOf(
        ParticleShapeKind.SQUARE, ParticleShapeKind.CIRCLE
    ),
    val timeToLive: Long = 2000,
    val fadeOutEnabled: Boolean = true,
    val position: Position,
    val rotation: EditorBlock = EditorBlock(),
    val emitter: ParticleEmitter,
) {

    /**
     * Covers every constructor property. Floats use compareTo, so NaN equals NaN while 0.0f and
     * -0.0f differ. Lists are equal only with the same elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Party) return false
        val party = other
        return angle == party.angle
                && spread == party.spread
                && this.speed compareTo party.speed == 0
                && this.maxSpeed compareTo party.maxSpeed == 0
                && this.damping compareTo party.damping == 0
                && this.size == party.size
                && this.colors == party.colors
                && this.shapes == party.shapes
                && this.timeToLive == party.timeToLive
                && fadeOutEnabled == party.fadeOutEnabled
                && position == party.position
                && rotation == party.rotation
                && this.emitter == party.emitter
    }

    override fun hashCode(): Int {
        // Starts from angle times 31, then passes the running result and multiplier 31 to a helper
        // for each field, in the same order as equals.
        var result = angle.hashCode() * 31
        result = LayoutModifiers.combineIntHash(spread, result, 31)
        result = combineFloatHash(speed, result, 31)
        result = combineFloatHash(maxSpeed, result, 31)
        result = combineFloatHash(damping, result, 31)
        result = app.library.ComposeHelpers.hashWithList(result, 31, size)
        result = app.library.ComposeHelpers.hashWithList(result, 31, colors)
        result = app.library.ComposeHelpers.hashWithList(result, 31, shapes)
        result = combineLongHash(timeToLive, result, 31)
        // fadeOutEnabled adds 1 or 0 before the next multiply by 31.
        result = (result + if (fadeOutEnabled) 1 else 0) * 31
        // the delay is always 0
        result = LayoutModifiers.combineIntHash(0, (position.hashCode() + result) * 31, 31)
        result = (rotation.hashCode() + result) * 31
        // emitter's hash is added last, with no further multiply.
        return this.emitter.hashCode() + result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Party(angle=").append(angle)
        sb.append(", spread=").append(spread)
        sb.append(", speed=").append(this.speed)
        sb.append(", maxSpeed=").append(this.maxSpeed)
        sb.append(", damping=").append(this.damping)
        sb.append(", size=").append(this.size)
        sb.append(", colors=").append(this.colors)
        sb.append(", shapes=").append(this.shapes)
        sb.append(", timeToLive=").append(this.timeToLive)
        sb.append(", fadeOutEnabled=").append(fadeOutEnabled)
        sb.append(", position=").append(position)
        // delay is printed as a literal 0, since Party stores no delay value.
        sb.append(", delay=").append(0)
        sb.append(", rotation=").append(rotation)
        sb.append(", emitter=").append(this.emitter)
        sb.append(')')
        return sb.toString()
    }
}

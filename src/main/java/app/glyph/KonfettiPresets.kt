package app.glyph

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape

/** Looks presets up by their stored name and builds the konfetti parties of each. */
object KonfettiPresets {
    /** The preset stored under [name]; a missing or unknown name gives EXPLODE, the default preset. */
    @JvmStatic
    fun fromName(name: String?): KonfettiType =
        KonfettiType.entries.firstOrNull { it.name == name } ?: KonfettiType.EXPLODE

    /**
     * The parties of [type] in [colors] (ARGB), drawn only as [shape] when one is given. EXPLODE is
     * one burst from the centre in every direction; NONE and LETTER_BURST give none (the letter
     * burst draws its own).
     */
    @JvmStatic
    fun fromStyle(type: KonfettiType, colors: List<Int>, shape: Shape?): List<Party> = when (type) {
        KonfettiType.EXPLODE -> listOf(
            Party(
                spread = 360,
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                colors = colors,
                shapes = if (shape != null) listOf(shape) else listOf(Shape.Square, Shape.Circle),
                position = Position.Relative(0.5, 0.5),
                emitter = Emitter(100L, TimeUnit.MILLISECONDS).max(30),
            )
        )
        KonfettiType.NONE, KonfettiType.LETTER_BURST -> emptyList()
    }
}

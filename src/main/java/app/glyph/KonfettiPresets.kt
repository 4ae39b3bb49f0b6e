package app.glyph

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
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

    /** A konfetti piece shaped as [letter], which konfetti tints in the party's colours. */
    @JvmStatic
    fun letterShape(context: Context, letter: Char): Shape = Shape.DrawableShape(LetterDrawable(letter.toString()), true)

    /** [letter] in bold, filling the bounds that konfetti gives each piece. */
    private class LetterDrawable(private val letter: String) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true; textAlign = Paint.Align.CENTER }

        override fun draw(canvas: Canvas) {
            paint.textSize = bounds.height().toFloat()
            canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
        }

        override fun setAlpha(alpha: Int) { paint.alpha = alpha }

        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }

        @Deprecated("Deprecated in Drawable")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}

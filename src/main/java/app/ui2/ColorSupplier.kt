package app.ui2

import androidx.compose.ui.graphics.Color

/** A function that gives a color each time it is asked; [ColorProducerDelegate] adapts it. */
fun interface ColorSupplier : Function<Color> {
    fun get(): Color
}

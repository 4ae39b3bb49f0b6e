package app.providers

import android.content.Context
import androidx.compose.runtime.mutableStateOf

/**
 * Loads the saved shape once at construction; later preference writes don't update shapeState.
 */
class IconShapeState(val context: Context) {
    // Unknown stored values fall back to ROUNDED
    val shapeState = mutableStateOf(
        try {
            // A missing key and a null string both resolve to ROUNDED before valueOf.
            IconShape.valueOf(
                context.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE)
                    .getString("icon_shape", IconShape.ROUNDED.name)
                    ?: IconShape.ROUNDED.name
            )
        } catch (e: IllegalArgumentException) {
            IconShape.ROUNDED
        }
    )

    fun getIconShape(): IconShape = shapeState.value

    /** Steps to the other shape; the state is set first, then the choice is saved. */
    fun toggleIconShape() {
        val next = if (shapeState.value == IconShape.ROUNDED) IconShape.SQUARE else IconShape.ROUNDED
        shapeState.value = next
        context.getSharedPreferences("icon_shape_prefs", Context.MODE_PRIVATE).edit()
            .putString("icon_shape", next.name).apply()
    }
}

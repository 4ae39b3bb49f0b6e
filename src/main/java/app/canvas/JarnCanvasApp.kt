package app.canvas

import android.graphics.drawable.Drawable

/** An app entry that can be placed on the canvas. */
data class JarnCanvasApp(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    val iconPath: String?,
    /** Version of the icon at [iconPath]. */
    val iconVersion: Long,
)

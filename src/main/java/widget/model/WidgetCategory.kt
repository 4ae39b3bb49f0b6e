package widget.model

import android.graphics.drawable.Drawable

/**
 * Groups widgets under one app; widgets holds Any, so element types go unchecked.
 */
data class WidgetCategory(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable?,
    val widgets: List<Any>
)

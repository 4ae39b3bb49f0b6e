package widget.model

import android.graphics.drawable.Drawable

/**
 * Groups widgets under one app.
 */
data class WidgetCategory(
    val appName: String,
    val packageName: String,
    val appIcon: Drawable?,
    val widgets: List<WidgetProviderInfo>
)

/*
 * Display data for one widget provider: label, optional preview, owning app and package,
 * description.
 */
package widget.model

import android.appwidget.AppWidgetProviderInfo
import android.graphics.drawable.Drawable

data class WidgetProviderInfo(
    val providerInfo: AppWidgetProviderInfo,
    val label: String,
    val previewImage: Drawable?,
    val appName: String,
    val packageName: String,
    val description: String
)

/*
 * Placed widget with its resolved provider info, position, size, page and order.
 */
package widget.model

import android.appwidget.AppWidgetProviderInfo

data class WidgetInfo(
    val widgetId: Int,
    val providerInfo: AppWidgetProviderInfo,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val pageIndex: Int,
    val order: Int
)

package app.widgethost

import app.launcher.model.CanvasLayout
import app.launcher.model.WidgetItem

/**
 * True while [widgetId] is still in use: a widget tile on any of [layouts] shows it, or a
 * registered widget config holds it.
 */
fun hasMatchingItem(widgetId: Int, layouts: Collection<CanvasLayout>, registered: List<Int>): Boolean =
    widgetId in registered || layouts.any { layout -> layout.items.any { it is WidgetItem && it.widgetId == widgetId } }

/*
 * Serializable canvas item that holds an integer widgetId alongside its own id.
 */
package app.launcher.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetItem(
    override val id: String,
    val widgetId: Int,
) : CanvasItem()

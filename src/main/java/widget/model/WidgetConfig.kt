/*
 * Serializable, mutable record of a placed widget's provider, position, size, page and order.
 */
package widget.model

import kotlinx.serialization.Serializable

@Serializable
data class WidgetConfig(
    var widgetId: Int,
    var providerClassName: String,
    var providerPackageName: String,
    var x: Int,
    var y: Int,
    var width: Int,
    var height: Int,
    var pageIndex: Int,
    var order: Int
)

/*
 * Data class that wraps a package name as a CanvasItem.
 */
package app.canvas

data class AskDisplay(val packageName: String) : CanvasItem

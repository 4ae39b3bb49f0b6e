/*
 * Canvas item that wraps a single Icon2 target.
 */
package app.canvas

internal data class Items(var target: Icon2) : CanvasItem

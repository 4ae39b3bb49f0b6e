/*
 * Holds one package name as a value-compared CanvasOptionsTarget.
 */
package app.canvas

data class AppOptions(val packageName: String) : CanvasOptionsTarget

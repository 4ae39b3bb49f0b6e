/*
 * Holds an id with x, y, width and height as floats.
 */
package app.floating

data class FloatingAppInit(val id: String, val x: Float, val y: Float, val width: Float, val height: Float)

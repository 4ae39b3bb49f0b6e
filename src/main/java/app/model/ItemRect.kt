/*
 * Records an item's id together with its position and size as float values.
 */
package app.model

data class ItemRect(val id: String, val x: Float, val y: Float, val width: Float, val height: Float)

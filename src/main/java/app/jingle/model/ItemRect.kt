/*
 * Holds an identified rectangle's position and size as floating-point values.
 */
package app.jingle.model

data class ItemRect(
    val id: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)

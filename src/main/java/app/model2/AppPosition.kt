/*
 * Records a package icon's x and y position and its icon size.
 */
package app.model2

data class AppPosition(
    val packageName: String,
    val x: Float,
    val y: Float,
    val iconSize: Float
)

/*
 * Immutable record holding an id, a position and a size.
 */
package bubbles

data class FloatingAppInit(
    val id: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float
)

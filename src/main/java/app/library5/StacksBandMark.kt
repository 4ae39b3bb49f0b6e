/*
 * Pairs a path string with a flag named upright.
 */
package app.library5

data class StacksBandMark(
    val path: String,
    val upright: Boolean
)

/*
 * Pairs an integer index with a text label, compared by value.
 */
package app.library5

data class StacksMapStop(val index: Int, val label: String)

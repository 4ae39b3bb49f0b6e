/*
 * Pairs a possibly null item with its integer distance.
 */
package app.library5

data class PreviewShelfSlot(val item: Any?, val distance: Int)

/*
 * Pairs a system title with a position out of a total.
 */
package app.library5

data class AllGamesFocus(
	val systemTitle: String,
	val position: Int,
	val total: Int,
)

/*
 * Pairs a game id with the integer cell it occupies in a drawer.
 */
package app.library5

data class CardFileDrawerSpot(
    val cell: Int,
    val gameId: String,
)

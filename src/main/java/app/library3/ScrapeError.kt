/*
 * One failure message, tagged with the game it concerns.
 */
package app.library3

data class ScrapeError(val gameTitle: String, val message: String)

/*
 * Holds a letter string with a Long id, compared by value.
 */
package app.library5

data class CardFileLetterRequest(val letter: String, val id: Long)

/*
 * Holds one game's id, system and title; id defaults to zero.
 */
package app.library

data class LibraryGameTitle (
  var id: Long = 0L,
  var systemId: String,
  var title: String
)

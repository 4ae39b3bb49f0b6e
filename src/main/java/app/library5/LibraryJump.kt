/*
 * Carries target system and game ids, a spin flag and an id.
 */
package app.library5

data class LibraryJump(
	val systemId: String,
	val gameId: String,
	val spin: Boolean,
	val id: Long,
)

/*
 * Holds a titled list of games, which may be bound to a system.
 */
package app.library5

import app.library5.JarnLibraryGame as LibraryGame

data class LibraryLane(
    val key: String,
    val systemId: String?,
    val title: String,
    @JvmField val games: List<LibraryGame>,
) {
    /**
     * True when systemId is null; Java callers see the getter as hasNoSystem().
     */
    @get:JvmName("hasNoSystem") val hasNoSystem: Boolean get() = systemId == null
}

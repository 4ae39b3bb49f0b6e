/*
 * Per-system shelf snapshot whose defaults describe an empty, not-yet-loaded system.
 */
package app.library5

data class JarnSystemNow(
    val systemId: String,
    val shelf: List<ShelfGameGroup> = emptyList(),
    val sceneArtPath: String? = null,
    val isLoaded: Boolean = false
)

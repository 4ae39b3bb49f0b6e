/*
 * Bundles a JarnThemeSpec with one GameRolePack per GridState; both of those names are import
 * aliases.
 */
package app.library5

import app.theme5.JarnThemeSpec
import app.theme5.SyncStatus as GridState
import app.library5.LibraryPrimaryPins as GameRolePack

data class LibraryBuiltInTheme(
    val spec: JarnThemeSpec,
    val pins: Map<GridState, GameRolePack>,
)

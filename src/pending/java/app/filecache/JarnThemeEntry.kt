package app.filecache

import app.ixtelor.theme.ColorScheme
import app.launcher.JarnHelpers
import app.library5.LibraryBuiltInTheme
import app.settings3.SystemView as FilterState
import app.theme5.Shelf
import app.theme5.SyncStatus
import app.theme5.ViewSpec
import java.io.File

/**
 * resolveLayout gives Carousel only when the view's primary shape normalizes to a Shelf; a missing
 * view, primary or shape falls back to Grid.
 */
data class JarnThemeEntry(
    val id: String,
    val kind: FetchTask,
    /** The theme itself. */
    val theme: LibraryBuiltInTheme,
    val nameRes: Int? = null,
    val blurbRes: Int? = null,
    /** Whether the theme keeps its own colors. */
    val ownColors: Boolean = false,
    val themeDir: File? = null,
    val sketch: ColorScheme? = null,
    val fromEsde: Boolean = false,
) {
    /** The layout this theme's view for [status] uses: the carousel or the grid. */
    fun resolveLayout(status: SyncStatus): FilterState =
        findSystemEntry(status)?.primary?.let { JarnHelpers.normalizeShape(it) }?.let { shape ->
            if (shape is Shelf) FilterState.Carousel else FilterState.Grid
        } ?: FilterState.Grid

    /** This theme's view for [status], if it has one. */
    fun findSystemEntry(status: SyncStatus): ViewSpec? =
        theme.spec.views.viewFor(status)
}

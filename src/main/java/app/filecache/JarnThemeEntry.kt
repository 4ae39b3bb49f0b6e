package app.filecache

import app.ixtelor.theme.ColorScheme
import app.library5.LibraryBuiltInTheme
import app.theme5.SyncStatus
import app.theme5.ViewSpec
import java.io.File

/**
 * A theme the library can show: its id, kind and the theme itself, with its names, colours and
 * where it comes from.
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
    /** This theme's view for [status], if it has one. */
    fun findSystemEntry(status: SyncStatus): ViewSpec? =
        theme.spec.views.viewFor(status)
}

package app.theme3

import app.library5.LibrarySystem

/** Gives a system the art paths the active theme supplies for it (ThemeArt.withThemeArt). */
fun interface ThemePathResolver {
    fun resolvePaths(system: LibrarySystem): LibrarySystem
}

package app.theme5

/**
 * The main element of a theme view (drum, grid, lanes, list or shelf): where it sits and the art it
 * shows. It is the ThemeProvider the Java callers name, which reads the art as primary and the box
 * as secondary.
 */
sealed interface ThemePrimary : ThemeProvider {
    val box: ThemeRect
    val art: ArtSpec?

    override fun getPrimary(): ArtSpec? = art

    override fun getSecondary(): ThemeRect = box
}

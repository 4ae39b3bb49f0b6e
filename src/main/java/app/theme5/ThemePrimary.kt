package app.theme5

/** The main element of a theme view (drum, grid, lanes, list or shelf): where it sits and the art it shows. */
interface ThemePrimary {
    val box: ThemeRect
    val art: ArtSpec?
}

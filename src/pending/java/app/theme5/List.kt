package app.theme5

import kotlinx.serialization.Serializable

/**
 * Inside this package, List names this class rather than kotlin.collections.List, unless that one
 * is imported explicitly.
 */
@Serializable
data class List(
    override val box: ThemeRect,
    override val art: ThemePicture? = null,
    val rows: Int = 10,
    val align: Alignment2 = Alignment2.Start,
    val secondary: ThemeText? = null,
    val colors: ThemeListColors? = null,
    val rowStyle: RowStyle? = null
) : ThemeProvider {
    companion object {
    }
}

package app.theme5

import kotlinx.serialization.Serializable

/** The list primary of a theme view: [rows] rows, each in the [rowStyle] text role. */
@Serializable
data class ThemeList(
    override val box: ThemeRect,
    override val art: ArtSpec? = null,
    val rows: Int = 10,
    val align: Alignment2 = Alignment2.Start,
    val secondary: SystemBase? = null,
    @JvmField val colors: ThemeListColors? = null,
    val rowStyle: EditorEdgeSwitch? = null
) : ThemePrimary {
    companion object {
    }
}

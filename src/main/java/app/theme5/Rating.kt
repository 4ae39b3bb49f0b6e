package app.theme5

import kotlinx.serialization.Serializable

/** Theme element showing the game's rating, drawn in the [color] role. */
@Serializable
data class Rating(
    override val id: String,
    override val rect: Bounds,
    override val z: Int,
    override val opacity: Float = 1f,
    override val visibleWhen: ThemeVisibleWhen? = null,
    @JvmField val color: EditorColorRole = EditorColorRole.Accent,
    override val stack: String? = "info",
) : ThemeSource, StackedElement

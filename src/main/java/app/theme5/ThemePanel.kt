package app.theme5

import kotlinx.serialization.Serializable

/**
 * A decorative panel painted from an [EditorColorRole].
 */
@Serializable
data class ThemePanel(
    override val id: String,
    override val rect: ThemeRect,
    override val z: Int,
    override val opacity: Float = 1f,
    /** Condition under which the panel is shown, if any. */
    override val visibleWhen: ThemeVisibleWhen? = null,
    val color: EditorColorRole = EditorColorRole.Surface,
    val corner: Corner = Corner.Md,
    val outlined: Boolean = false,
    val fade: ThemeFade? = null,
) : ThemeSource {
    /**
     * Hand-written toString must list each property by hand, so a newly added field will not
     * appear here unless it is added.
     */
    override fun toString(): String =
        "Panel(id=$id, rect=$rect, z=$z, opacity=$opacity, visibleWhen=$visibleWhen, color=$color" +
            ", corner=$corner, outlined=$outlined, fade=$fade)"
}

package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class ThemeTint(
    var color: ThemeColor,
    var end: ThemeColor? = null,
    var axis: Orientation = Orientation.Horizontal,
    /** Overrides of the tint colors, keyed by system name. */
    var systems: Map<String, ThemeTintColors> = emptyMap()
) {
    /** The tint to apply for [system], falling back to the base colors. */
    fun tintFor(system: String?): ThemeTintColors {
        // A null system never consults the overrides, and an unknown system name falls back too;
        // the fallback is a new ThemeTintColors built from color and end on each call.
        return (if (system == null) null else systems.get(system))
            ?: ThemeTintColors(color, end)
    }
}

package app.theme5

import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Per-view overrides. */
@Serializable
data class ThemeViewPatch(
    @JvmField val primary: ThemePrimaryPatch? = null,
    /** Layer ids for this view. */
    val layers: List<String> = emptyList(),
    /** Layer ids hidden in this view. */
    val hide: List<String> = emptyList(),
) {
    /**
     * Every property has a default, so an empty JSON object decodes to a patch with no overrides.
     */
    companion object
}

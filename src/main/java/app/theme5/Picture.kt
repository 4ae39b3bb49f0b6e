package app.theme5

import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Theme element that draws the art in [source], with per-system replacement paths in [perSystem]. */
@Serializable
data class Picture2(
    override val id: String,
    override val rect: Bounds,
    override val z: Int,
    override val opacity: Float = 1f,
    override val visibleWhen: ThemeVisibleWhen? = null,
    val source: ArtSpec,
    val fit: ArtFit = ArtFit.Fit,
    val corner: Corner = Corner.None,
    val fallbacks: List<ArtSpec> = emptyList(),
    val tint: ThemeTint? = null,
    override val stack: String?,
    val perSystem: Map<String, String> = emptyMap(),
) : ThemeSource, StackedElement {
    /** Art to try in order: the path set for [package] in [perSystem], then [source], then [fallbacks]. */
    fun fallbacksFor(`package`: String?): ArrayList<ArtSpec> {
        // A null package or a system with no entry in perSystem gives no override.
        val override = `package`?.let { perSystem[it] }
        val resolved = override?.let { FilePath(it) }
        // listOfNotNull drops a missing override, so the list then starts with source; each call
        // returns a new list.
        return ArrayList(
            (listOfNotNull<ArtSpec>(resolved) + source + fallbacks),
        )
    }

}

package app.theme5

import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Only primary is required; input without layers or narrow still decodes.
 */
@Serializable
data class ViewSpec(
  val primary: ThemePrimary,
  val layers: List<ThemeSource> = emptyList(),
  val narrow: ThemeViewPatch? = null,
)

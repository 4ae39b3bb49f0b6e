/*
 * Serializable view with one required primary, layered sources defaulting empty, and an optional
 * narrow patch.
 */
package app.theme5

import kotlin.collections.List
import kotlinx.serialization.Serializable

@Serializable
data class ViewSpec(
  @JvmField val primary: ThemePrimary,
  @JvmField val layers: List<ThemeSource> = emptyList(),
  @JvmField val narrow: ThemeViewPatch? = null,
)

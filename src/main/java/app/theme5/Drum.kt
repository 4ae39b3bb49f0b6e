/*
 * Serializable ThemePrimary holding a box, optional art, and item layout settings with defaults.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class Drum(
  override val box: ThemeRect,
  override val art: ArtSpec? = null,
  val behindCount: Int = 7,
  val letterTabs: Boolean = true,
  val itemAspect: Float,
) : ThemePrimary

/*
 * Serializable ThemeSource for one text element: identity, placement, layering and visibility from
 * the interface, plus content, style, color, alignment and line settings. radius just returns
 * rect, and the Labeled label is stack, null by default.
 */
package app.theme5

import kotlinx.serialization.Serializable

@Serializable
data class Text(
  override val id: String,
  override val rect: ThemeRect,
  override val z: Int = 0,
  override val opacity: Float = 1f,
  override val visibleWhen: ThemeVisibleWhen? = null,
  val content: SystemBase,
  val style: EditorEdgeSwitch = EditorEdgeSwitch.Body,
  val color: EditorColorRole = EditorColorRole.TextHigh,
  val align: Alignment2 = Alignment2.Start,
  val maxLines: Int = 1,
  val verticalAlign: Alignment2 = Alignment2.Center,
  val stack: String? = null,
  val slotColor: ThemeColor? = null,
) : ThemeSource, Labeled {
  val radius: ThemeRect? get() = rect
  override fun getLabel(): String? = stack
}

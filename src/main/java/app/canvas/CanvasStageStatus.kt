/*
 * Holds one tile's name, its spans, the page position and a holding flag.
 */
package app.canvas

data class CanvasStageStatus(
  val tileName: String?,
  val tileNameRes: Int,
  val colSpan: Int,
  val rowSpan: Int,
  val pageNumber: Int,
  val pageCount: Int,
  val holding: Boolean
)

package app.settings2

// A resource with a count and an optional total.
internal data class ResourceCount(
  val resId: Int,
  val count: Int,
  val of: Int?,
) : UiText {
  /**
   * Prints resId, count and of, with of shown as null when there is no total.
   */
  override fun toString(): String = "Count(res=$resId, count=$count, of=$of)"
}

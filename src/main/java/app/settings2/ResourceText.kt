package app.settings2

// A resource string with an optional argument.
internal data class ResourceText(val resId: Int, val arg: String?) : UiText {
  /**
   * Prints resId and arg, with arg shown as null when absent.
   */
  override fun toString(): String = "Text(res=$resId, arg=$arg)"
}

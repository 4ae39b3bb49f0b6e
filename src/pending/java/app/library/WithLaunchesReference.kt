package app.library

/**
 * [withLaunches] as a three-argument function; the trailing continuation is not used.
 */
object WithLaunchesReference : (Any?, Any?, Any?) -> Any? {
  /**
   * Only the List type is checked at runtime; element types are not.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(first: Any?, second: Any?, continuation: Any?): Any? =
    withLaunches(first as List<Nothing>, second as List<Nothing>)
}

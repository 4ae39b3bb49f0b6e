package app.ixtelor.theme

/**
 * One route step: the exit and enter legs, plus the [offsetFraction] by which
 * the enter leg trails the exit leg.
 */
data class RouteStep(
  val exit: RouteLeg,
  val enter: RouteLeg,
  val offsetFraction: Float,
) {
  /**
   * Labeled "JarnRouteStep" in logs instead of the class name.
   */
  override fun toString(): String =
    "JarnRouteStep(exit=$exit, enter=$enter, offsetFraction=$offsetFraction)"
}

package app.ixtelor.theme

/**
 * A route change's two legs: the exit leg and the enter leg.
 */
data class RouteChange(
  val exit: RouteLeg,
  val enter: RouteLeg,
) {
  /**
   * Labeled "JarnRouteChange" in logs instead of the class name.
   */
  override fun toString(): String = "JarnRouteChange(exit=$exit, enter=$enter)"
}

package app.ixtelor.theme

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/**
 * One leg of a route step: delay, duration and easing, plus the scale the
 * leg starts and ends at.
 */
data class RouteLeg(
  val delayMillis: Int,
  val durationMillis: Int,
  val easing: Easing,
  val fromScale: Float = 1f,
  val toScale: Float = 1f,
) {
  /** The leg as a delayed tween spec. */
  fun <T> toAnimationSpec(): TweenSpec<T> =
    TweenSpec(
      durationMillis = durationMillis,
      delay = delayMillis,
      easing = easing,
    )

  /**
   * Labeled "JarnRouteLeg" in logs. Scales default to 1f, so a leg only scales when given other
   * values.
   */
  override fun toString(): String =
    "JarnRouteLeg(delayMillis=$delayMillis, durationMillis=$durationMillis, easing=$easing, " +
      "fromScale=$fromScale, toScale=$toScale)"
}

package app.ixtelor.theme

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec

/** Reusable duration + easing curve pairing. */
data class MotionToken(
  /** Animation length in milliseconds. */
  val durationMillis: Int,
  /** Interpolation curve. */
  val easing: Easing,
) {
  /** Converts to a tween spec without delay. */
  fun <T> toAnimationSpec(): TweenSpec<T> =
    TweenSpec(
      durationMillis = durationMillis,
      easing = easing,
    )

  /** The same tween spec, as the screens ask for it. */
  fun <T> spec(): TweenSpec<T> = toAnimationSpec()

  companion object {
    /** The tween spec of [token]. */
    @JvmStatic
    fun <T> toAnimationSpec(token: MotionToken): TweenSpec<T> = token.toAnimationSpec()

    /** The tween spec of [token]. */
    @JvmStatic
    fun <T> toSpec(token: MotionToken): TweenSpec<T> = token.toAnimationSpec()
  }

  /**
   * Prints as "JarnMotionToken" instead of the data class default name. The spec built above
   * starts with no delay.
   */
  override fun toString(): String =
    "JarnMotionToken(durationMillis=$durationMillis, easing=$easing)"
}

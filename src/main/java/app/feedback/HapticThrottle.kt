package app.feedback

/**
 * When the last focus haptic was played (uptime millis), shared by every focusable that plays one,
 * so the minimum gap between taps holds across all of them.
 */
object HapticThrottle {
    var lastFeedbackAt: Long = 0L
}

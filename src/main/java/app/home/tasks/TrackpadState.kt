package app.home.tasks

import android.util.DisplayMetrics

/**
 * The trackpad's settings, fixed when the trackpad screen opens: the display it moves the cursor
 * over, its acceleration curve (finger speed paired with the multiplier at that speed) and the
 * base [sensitivity] by which each finger movement is scaled before it moves the cursor.
 */
class TrackpadState(
    val displayMetrics: DisplayMetrics,
    val accelerationCurve: List<Pair<Float, Float>>,
    val sensitivity: Float,
)

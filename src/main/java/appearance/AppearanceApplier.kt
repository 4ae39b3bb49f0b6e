package appearance

import android.app.Activity
import android.graphics.Color
import config.AppearanceConfig

/** Applies the stored appearance to an activity's window. */
object AppearanceApplier {
    /**
     * In OLED mode the window is painted pure black behind the content; otherwise it keeps its
     * theme's background. A null [appearance] (not loaded yet) changes nothing. [onApplied] runs
     * after a change.
     */
    fun apply(activity: Activity, appearance: AppearanceConfig?, onApplied: (() -> Unit)?) {
        if (appearance?.oledMode != true) return
        activity.window.decorView.setBackgroundColor(Color.BLACK)
        onApplied?.invoke()
    }
}

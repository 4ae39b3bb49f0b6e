package services

import android.app.Activity
import android.view.KeyEvent
import androidx.activity.ComponentActivity

/**
 * Gets the first look at the main activity's key events. Back (the Back key or a controller's B
 * button) goes to the screen's own back handlers, once per press; when none of them is active the
 * router keeps it anyway, so the launcher is never closed by Back. Every other key is left to the
 * default dispatch.
 */
object KeyEventRouter {
    fun dispatch(activity: Activity, event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK && event.keyCode != KeyEvent.KEYCODE_BUTTON_B) return false
        val dispatcher = (activity as? ComponentActivity)?.onBackPressedDispatcher
        if (event.action == KeyEvent.ACTION_UP && !event.isCanceled && dispatcher?.hasEnabledCallbacks() == true) {
            dispatcher.onBackPressed()
        }
        return true
    }
}

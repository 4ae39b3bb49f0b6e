/*
 * Emits Unit on MainActivity.eventFlow only when the broadcast carries the theme-share action, and
 * ignores every other action.
 */
package jr.brian.home.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import brian.home.MainActivity

class ThemeShareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == "com.example.home.ACTION_OPEN_THEME_SHARE") {
            MainActivity.eventFlow.tryEmit(Unit)
        }
    }
}

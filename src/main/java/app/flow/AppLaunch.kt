@file:JvmName("AnimationStateKt")

package app.flow

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.view.Display
import app.launcher.ActionEvent

/**
 * Starts [packageName] on the display [target] names: [intent] when given, else the package's own
 * launch intent. The current display takes a plain start; the primary display takes the activity
 * options that put the activity on display 0. A package with no launch intent starts nothing, and
 * a start that fails is only printed, as app.esde.AppUtils.launchApp (not yet compiled)
 * does.
 */
@JvmOverloads
fun launchApp(context: Context, packageName: String, target: ActionEvent = ActionEvent.CURRENT_DISPLAY, intent: Intent? = null) {
    try {
        val launchIntent = intent ?: context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        when (target) {
            ActionEvent.CURRENT_DISPLAY -> context.startActivity(launchIntent)
            ActionEvent.PRIMARY_DISPLAY -> {
                val options = ActivityOptions.makeBasic().setLaunchDisplayId(Display.DEFAULT_DISPLAY)
                context.startActivity(launchIntent, options.toBundle())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

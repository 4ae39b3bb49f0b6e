package display

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import app.flow.launchApp
import app.launcher.ActionEvent
import app.launcher4.DisplayTarget

/** Starts [intent] (by default the package's launch intent) for [packageName] on the display [target] names. */
fun startActivityOnDisplay(context: Context, packageName: String, target: DisplayTarget, intent: Intent? = null) {
    val event = if (target == DisplayTarget.PRIMARY_DISPLAY) ActionEvent.PRIMARY_DISPLAY else ActionEvent.CURRENT_DISPLAY
    launchApp(context, packageName, event, intent)
}

/** Starts [packageName]'s launch intent on the first display other than the one [context] is on, if there is one. */
fun startActivityOnOtherDisplay(context: Context, packageName: String) {
    val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
    val own = context.display?.displayId
    val other = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
        .firstOrNull { it.displayId != own } ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    context.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(other.displayId).toBundle())
}

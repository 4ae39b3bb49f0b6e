package display

import android.content.Context
import android.content.Intent
import app.flow.launchApp
import app.launcher.ActionEvent
import app.launcher4.DisplayTarget

/** Starts [intent] (by default the package's launch intent) for [packageName] on the display [target] names. */
fun startActivityOnDisplay(context: Context, packageName: String, target: DisplayTarget, intent: Intent? = null) {
    val event = if (target == DisplayTarget.PRIMARY_DISPLAY) ActionEvent.PRIMARY_DISPLAY else ActionEvent.CURRENT_DISPLAY
    launchApp(context, packageName, event, intent)
}

package app.settings2

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import app.launcher4.DisplayTarget
import app.ui.dialog.DisplayChooserController
import app.ui.dialog.PendingLaunch
import display.startActivityOnDisplay

/**
 * The display chooser's pick (kind 26, made by DisplayChooserController.dialogIfNeeded): the launch waiting in
 * [state] is taken off [context]'s pending request and starts on this display (false) or on the other one (true).
 */
class ActionDispatcher(@JvmField val kind: Int) : (Boolean) -> Unit {
    @JvmField var state: PendingLaunch? = null
    @JvmField var context: DisplayChooserController? = null

    override fun invoke(external: Boolean) {
        val request = state!!
        context!!.pendingRequest.value = null
        if (!external) {
            startActivityOnDisplay(request.context, request.packageName, DisplayTarget.CURRENT_DISPLAY)
            return
        }
        startOnOtherDisplay(request.context, request.packageName)
    }

    // The package's launch intent on the first display that isn't the one of [context]; none starts without one.
    private fun startOnOtherDisplay(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        val own = context.display?.displayId
        val other = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
            .firstOrNull { it.displayId != own } ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, ActivityOptions.makeBasic().setLaunchDisplayId(other.displayId).toBundle())
    }
}

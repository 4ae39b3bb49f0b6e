package app.settings2

import app.launcher4.DisplayTarget
import app.ui.dialog.DisplayChooserController
import app.ui.dialog.PendingLaunch
import display.startActivityOnDisplay
import display.startActivityOnOtherDisplay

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
        startActivityOnOtherDisplay(request.context, request.packageName)
    }
}

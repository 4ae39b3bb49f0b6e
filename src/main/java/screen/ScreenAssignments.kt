package screen

import android.app.Activity
import android.content.Context
import android.view.Display
import app.launcher2.ScreenAssignment
import routing.DisplayRouting

/**
 * Puts ES-DE's system streams on the screen the stored screen assignment gives the front end:
 * FRONTEND_ON_TOP the default display, FRONTEND_ON_BOTTOM the second one (as the home router
 * does), when a second display exists and the front end is switched on.
 */
object ScreenAssignments {
    /** The display the streams were last put on, so that each is routed there once. */
    @Volatile
    private var routedDisplayId: Int? = null

    fun apply(activity: Activity, assignment: ScreenAssignment) {
        val secondary = DisplayRouting.findSecondaryDisplay(activity) ?: return
        val frontendEnabled = activity.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE)
            .getBoolean("frontend_enabled", false)
        if (!frontendEnabled) return
        val target = if (assignment == ScreenAssignment.FRONTEND_ON_TOP) Display.DEFAULT_DISPLAY else secondary.displayId
        if (routedDisplayId == target) return
        DisplayRouting.routeToDisplay(activity, target)
        routedDisplayId = target
    }

    /** The streams are back on [displayId] (the front end went away); the next [apply] routes anew. */
    fun restore(context: Context, displayId: Int) {
        if (routedDisplayId != displayId) routedDisplayId = null
    }
}

package routing

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import brirevan.helpers.HomeUtils
import jr.brian.home.esde.ui.FrontEndActivity

/**
 * Moves ES-DE's system streams between displays: they show in the front end, so routing them to a
 * display starts the front end there.
 */
object DisplayRouting {
    /** The first display other than the default one, or null when there is none. */
    fun findSecondaryDisplay(context: Context): Display? =
        context.getSystemService(DisplayManager::class.java)?.displays
            ?.firstOrNull { it.displayId != Display.DEFAULT_DISPLAY }

    /** Starts the front end on [displayId], unless it already runs. */
    fun routeToDisplay(context: Context, displayId: Int) {
        if (FrontEndActivity.isRunning) return
        HomeUtils.launchFrontEndOnDisplay(context, displayId)
    }
}

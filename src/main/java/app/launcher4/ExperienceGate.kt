package app.launcher4

import android.app.Activity
import launchmode.LaunchMode

/**
 * Asked by the home router and by the Home key whether the stage experience takes this launch
 * over; when it does, the caller starts none of the launcher's own home targets.
 *
 * The stage (jr.brian.calvivio.shell.JarnStageActivity) waits outside the build, and no file tells
 * when it takes a launch over, so the gate takes over none, with or without the "classic" bypass:
 * the router always goes on to its home targets, and the Home key may always move to the bottom
 * display.
 */
class ExperienceGate {

    fun shouldShowStage(activity: Activity, mode: LaunchMode, bypass: Boolean, displayId: Int?): Boolean = false
}

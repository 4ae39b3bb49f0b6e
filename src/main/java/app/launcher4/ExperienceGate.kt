package app.launcher4

import android.app.Activity
import launchmode.LaunchMode

/**
 * Asked by the home router and by the Home key whether the stage experience takes this launch
 * over; when it does, the caller starts none of the launcher's own home targets.
 *
 * No stage is part of this program (no file holds one), so the gate takes over no launch, with or
 * without the "classic" bypass: the router always goes on to its home targets, and the Home key
 * may always move to the bottom display.
 */
class ExperienceGate {

    fun shouldShowStage(activity: Activity, mode: LaunchMode, bypass: Boolean, displayId: Int?): Boolean = false
}

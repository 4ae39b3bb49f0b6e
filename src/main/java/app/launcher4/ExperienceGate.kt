package app.launcher4

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.Display
import brirevan.helpers.HomeUtils
import flags.FeatureFlags
import launchmode.LaunchMode

/**
 * Asked by the home router whether the stage experience takes this launch over; when it does, the
 * gate starts the stage itself and the caller starts none of the launcher's own home targets.
 *
 * The stage (jr.brian.calvivio.shell.JarnStageActivity, CompanionMode.Stage) is the top screen and
 * opens the deck (JarnDeckActivity, CompanionMode.Deck) on the second display by itself while its
 * state's autoLaunch is on; the deck refuses the default display. So a launch goes to the stage when
 * it does not carry the "classic" bypass and a second display is there for the deck, and the stage
 * starts on the default display whichever display the launch came on. A HOME launch on the second
 * display itself (SECONDARY_HOME) goes to the stage only while the stage opens the deck there; else
 * that display keeps the launcher's own targets. Until the stage is installed nothing resolves it,
 * and the launch stays with the launcher's own targets.
 */
class ExperienceGate {

    fun shouldShowStage(activity: Activity, mode: LaunchMode, bypass: Boolean, displayId: Int?): Boolean {
        if (bypass) return false
        val secondary = HomeUtils.findSecondaryDisplayId(activity) ?: return false
        if (mode == LaunchMode.Single && displayId == secondary && !FeatureFlags.editor.current().autoLaunch) return false
        // Its own task, as the stage starts the deck; a running stage is brought forward, not stacked.
        val intent = Intent().setClassName(activity, STAGE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.packageManager.resolveActivity(intent, 0) ?: return false
        val options = ActivityOptions.makeBasic().setLaunchDisplayId(Display.DEFAULT_DISPLAY)
        activity.startActivity(intent, options.toBundle())
        return true
    }

    private companion object {
        /** The stage activity (jr.brian.calvivio.shell.JarnStageActivity). */
        const val STAGE = "jr.brian.calvivio.shell.JarnStageActivity"
    }
}

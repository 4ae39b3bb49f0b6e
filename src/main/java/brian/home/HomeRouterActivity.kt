/*
 * Maps the incoming intent onto a LaunchMode: HOME and SECONDARY_HOME intents become Single, and
 * any other launch becomes Open. That mode goes to ExperienceGate together with the "classic"
 * extra and the current display id. Only when the gate declines does the activity build color
 * slots from the secondary display id, the frontend setting and the theme config, and then start
 * them.
 */
package brian.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import app.launcher.SettingsLoader
import brirevan.helpers.HomeUtils
import app.launcher4.ExperienceGate
import javax.inject.Inject
import launchmode.LaunchMode
import routing.buildColorSlots

/**
 * Router for `category.HOME` / `SECONDARY_HOME` and plain launches.
 *
 * [ExperienceGate] decides first; if it does not take over, the home targets are started
 * through `HomeUtils.launchTargets`. The activity always finishes without a transition.
 */
@AndroidEntryPoint
class HomeRouterActivity : BaseActivity(0) {

    @Inject lateinit var experienceHomeRouter: ExperienceGate
    @Inject lateinit var esdePreferencesManager: SettingsLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchMode = if (intent.hasCategory(Intent.CATEGORY_HOME) ||
            intent.hasCategory(Intent.CATEGORY_SECONDARY_HOME)
        ) {
            LaunchMode.Single
        } else {
            LaunchMode.Open
        }
        // The extra defaults to false, so ordinary home intents never bypass the gate unless they
        // explicitly carry "classic" set to true.
        val bypass       = intent.getBooleanExtra("classic", false)
        // The safe call means a null display id can be passed on to the gate.
        val displayId    = display?.displayId

        if (!experienceHomeRouter.shouldShowStage(this, launchMode, bypass, displayId)) {
            // settings.value reads the settings value held at this moment and does not wait for any
            // pending load.
            val showFrontend  = esdePreferencesManager.settings.value.frontendEnabled
            val topDisplayId  = HomeUtils.findSecondaryDisplayId(this)
            val config        = HomeUtils.loadThemeConfig(this)
            HomeUtils.launchTargets(this, buildColorSlots(topDisplayId, showFrontend, config))
        }
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}

package jr.brian.home.esde.ui

import androidx.compose.runtime.MutableState
import app.launcher.ButtonState
import brian.home.BaseActivity
import app.launcher.SettingsLoader
import app.launcher4.ManagerContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The ROM search screen, started over the launcher with an Intent. Its fields are set by
 * brian.home.ActivityInjector (the default kind) before onCreate.
 */
class PriteNexResultsActivity : BaseActivity(3) {
    lateinit var managers: ManagerContainer

    lateinit var esdePreferencesManager: SettingsLoader

    lateinit var priteNexStateHolder: ButtonState

    companion object {
        /**
         * Hides the search content, so its exit animation plays, and finishes the activity once
         * [durationMs] has passed. The delay runs in [scope], so it ends with the composition.
         */
        @JvmStatic
        fun closeWithAnimation(scope: CoroutineScope, visible: MutableState<Boolean>, durationMs: Int, activity: PriteNexResultsActivity) {
            visible.value = false
            scope.launch {
                delay(durationMs.toLong())
                activity.finish()
            }
        }
    }
}

package jr.brian.home.esde.ui

import android.os.Bundle
import app.launcher.ButtonState
import brian.home.BaseActivity
import app.launcher.LauncherUiState
import app.launcher.MessageSender
import app.launcher.SettingsLoader
import app.launcher2.DecorLayerLookup
import app.launcher4.ManagerContainer
import app.launcher4.ScreenAssignmentStore

/**
 * The game front end, shown on a secondary display beside the launcher. Its fields are set by
 * brian.home.ActivityInjector (kind 2) before onCreate.
 */
class FrontEndActivity : BaseActivity(2) {
    lateinit var managers: ManagerContainer

    lateinit var esdePreferencesManager: SettingsLoader

    lateinit var esdeLauncher: MessageSender

    lateinit var priteNexStateHolder: ButtonState

    lateinit var navigator: DecorLayerLookup

    lateinit var launcherUiState: LauncherUiState

    lateinit var screenAssignmentStore: ScreenAssignmentStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRunning = true
    }

    override fun onStart() {
        super.onStart()
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        isVisible = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }

    companion object {
        /** True from onStart to onStop; the main activity reads it before moving system streams. */
        @Volatile
        @JvmField
        var isVisible: Boolean = false

        /** True from onCreate to onDestroy, so the front end is not launched a second time. */
        @Volatile
        @JvmField
        var isRunning: Boolean = false
    }
}

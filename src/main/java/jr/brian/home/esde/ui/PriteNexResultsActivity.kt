package jr.brian.home.esde.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import app.bridge.PriteNexOverlay
import app.launcher.MessageSender
import app.theme.LauncherTheme
import app.launcher.ButtonState
import brian.home.BaseActivity
import app.launcher.SettingsLoader
import app.launcher4.ManagerContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The ROM search screen, started over the launcher with an Intent (the front end's Y). Its fields are
 * set by brian.home.ActivityInjector (the default kind) before onCreate. It draws the search that the
 * launcher's overlay draws ([PriteNexOverlay]); back finishes it. Its first commit's content
 * (app.ui.search.PriteNexContent and the compiled levels below it) waits (ruling 20).
 */
class PriteNexResultsActivity : BaseActivity(3) {
    lateinit var managers: ManagerContainer

    lateinit var esdePreferencesManager: SettingsLoader

    lateinit var esdeLauncher: MessageSender

    lateinit var priteNexStateHolder: ButtonState

    /** The system whose ROM folder the picker asks for; its pick becomes that system's folder mapping. */
    private var pickedSystem: String? = null

    private val folderPicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            priteNexStateHolder.onDirectorySelected(pickedSystem, uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LauncherTheme {
                PriteNexOverlay(managers, priteNexStateHolder, esdeLauncher, { folder ->
                    pickedSystem = folder.systemName
                    folderPicker.launch(null)
                }, true, ::finish)
            }
        }
    }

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

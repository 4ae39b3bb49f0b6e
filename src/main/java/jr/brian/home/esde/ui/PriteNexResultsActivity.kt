package jr.brian.home.esde.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import app.ui.search.SearchKeyHandler
import ui.frontend.PriteNexExperimentalDialogIfNeeded
import app.bridge.PriteNexOverlay
import app.launcher.LocalAppSettings
import app.launcher.MessageSender
import app.providers.AppRootState
import app.providers.LocalAppRootState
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
 * launcher's overlay draws ([PriteNexOverlay]); back or B clears the query, and on an empty query
 * closes the screen (as [SearchKeyHandler] does); on its first opening it shows the search's notice
 * ([PriteNexExperimentalDialogIfNeeded]).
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

    /** The search's query, which back with text clears ([ButtonState.clear]). */
    val queryController: ButtonState get() = priteNexStateHolder

    /** The search state that the screen tells of its closing ([ButtonState.closeEvents]). */
    val viewModel: ButtonState get() = priteNexStateHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The settings and the root state that the search's sheets (its emulator and core pickers) read.
            CompositionLocalProvider(LocalAppSettings provides esdePreferencesManager, LocalAppRootState provides remember { AppRootState() }) {
            LauncherTheme {
                // The ROM search's notice, until its OK is pressed once.
                PriteNexExperimentalDialogIfNeeded()
                // Shown once composed; closeWithAnimation hides it, and the screen finishes when the exit has played.
                val visible = remember { mutableStateOf(false) }
                LaunchedEffect(Unit) { visible.value = true }
                val scope = rememberCoroutineScope()
                val query by priteNexStateHolder.searchQuery.collectAsState()
                // B or back: with text, the text is cleared; on an empty query the screen closes (SearchKeyHandler).
                val keys = SearchKeyHandler().apply {
                    this.query = query.trim(); activity = this@PriteNexResultsActivity; results = scope
                    selectedIndex = remember { mutableIntStateOf(-1) }; focus = visible
                }
                AnimatedVisibility(visible.value, Modifier.onPreviewKeyEvent { keys.invoke(it) as Boolean },
                    fadeIn(tween(220)) + scaleIn(tween(220), 0.92f), fadeOut(tween(180)) + scaleOut(tween(180), 0.92f)) {
                    PriteNexOverlay(managers, priteNexStateHolder, esdeLauncher, { folder ->
                        pickedSystem = folder.systemName
                        folderPicker.launch(null)
                    }, true) {
                        if (query.trim().isNotEmpty()) queryController.clear()
                        else { viewModel.closeEvents.tryEmit(Unit); closeWithAnimation(scope, visible, 180, this@PriteNexResultsActivity) }
                    }
                }
            }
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

package core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.Display
import app.launcher2.ScreenAssignment
import appstate.AppSingletons
import brirevan.helpers.HomeUtils
import gaming.GamingModeViewModel
import jr.brian.home.esde.ui.FrontEndActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Follows the front end selection of the ES-DE settings ("frontend_enabled" in esde_prefs) while
 * the main activity shows: when the front end is switched on, it starts on the display that the screen
 * assignment gives it, as the home router places it (the default display for FRONTEND_ON_TOP).
 * One instance serves the process (the system managers' and [LocalFrontendManager]'s).
 */
object FrontendManager {
    /** The ES-DE settings; the application context is set before any activity starts. */
    val preferences: SharedPreferences by lazy {
        AppSingletons.appContext.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE)
    }

    /** Work that outlives the activity, such as the [reset] its onDestroy starts. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val selection = MutableStateFlow<Boolean?>(null)

    /** Passes each change of the selection to [observeSelection]. */
    val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == KEY) selection.value = prefs.getBoolean(KEY, false)
    }

    /**
     * Until cancelled: starts the front end on its display each time the selection turns it
     * on while it does not run, and has [viewModel] bring the music in line with the change.
     */
    suspend fun observeSelection(activity: Activity, viewModel: GamingModeViewModel) {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        selection.collectLatest { enabled ->
            if (enabled == null) return@collectLatest
            viewModel.refresh()
            val secondary = HomeUtils.findSecondaryDisplayId(activity)
            if (enabled && secondary != null && !FrontEndActivity.isRunning) {
                val onTop = HomeUtils.loadThemeConfig(activity) == ScreenAssignment.FRONTEND_ON_TOP
                HomeUtils.launchFrontEndOnDisplay(activity, if (onTop) Display.DEFAULT_DISPLAY else secondary)
            }
        }
    }

    /** Stops following the selection; the next [observeSelection] starts again. */
    fun stopObserving() {
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /** Forgets the last selection seen, so the next change counts anew. */
    fun reset() {
        selection.value = null
    }

    private const val KEY = "frontend_enabled"
}

package integration

import android.app.Activity
import app.launcher.ButtonState
import app.launcher.SettingsLoader
import app.launcher4.HomeTabManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The main activity's ES-DE wiring, made in its onCreate: the activity, its ES-DE settings, the
 * launcher's component state and home tabs, the ROM search state, what a game launch signals
 * ([onGameLaunched]) and how ES-DE's system streams move to the second display
 * ([redirectStreams]).
 */
class EsdeIntegration(
    val activity: Activity,
    val preferencesManager: SettingsLoader,
    val componentState: MutableStateFlow<Set<String>>,
    val tabManager: HomeTabManager,
    val romSearchState: ButtonState,
    val onGameLaunched: () -> Unit,
    val redirectStreams: () -> Unit,
)

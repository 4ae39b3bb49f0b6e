package tools

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.coroutines.ToggleViewModel
import app.launcher.nav.ArtType
import app.launcher4.AppRepository
import app.ui.dialog.BackButtonShortcutChoice

/**
 * A pick in the back button's chooser (toolchips.ToolChipResultSheet), kind 1 as the home's launcher route makes it:
 * the chooser's choices clear, and the picked shortcut runs as the back button runs its one shortcut
 * (ArtType.handleMenuAction), over the route's navigator, toggles, overlay flags and the apps' display choices.
 * As LauncherScreenContent calls it, with the fields it sets.
 */
class ToolChipClickHandler(val kind: Int) : (Any?) -> Unit {
    lateinit var toolchipActions: MutableState<List<Any>>
    lateinit var navController: NavController
    lateinit var sheetState: ToggleViewModel
    lateinit var showStorageAgentResult: MutableState<Boolean>
    lateinit var showTrafficResult: MutableState<Boolean>
    lateinit var showPickPaymentAppResult: MutableState<Boolean>
    lateinit var showExchangeRateResult: MutableState<Boolean>
    lateinit var showColorSelectResult: MutableState<Boolean>
    lateinit var showAudioBrowseResult: MutableState<Boolean>
    lateinit var context: Context
    lateinit var appRepositoryHolder: AppRepository

    override fun invoke(choice: Any?) {
        val picked = choice as BackButtonShortcutChoice
        toolchipActions.value = emptyList()
        ArtType.handleMenuAction(
            navController, sheetState, showStorageAgentResult, showTrafficResult, showPickPaymentAppResult,
            showExchangeRateResult, showColorSelectResult, showAudioBrowseResult, context, appRepositoryHolder,
            picked.shortcut, picked.appPackage,
        )
    }
}

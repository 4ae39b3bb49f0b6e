/*
 * Shows the system apps screen. It obtains a ComposableSpecHolder view model from the current view
 * model store owner, collects the app settings state, and keeps local text, toggle, loaded and
 * selection states. One load task starts when the screen enters composition. An activity-result
 * launcher sends its results to a PreferenceUpdater2 that holds the settings and view model.
 * Everything is then handed to ScreenContentLambda4 inside a Scaffold, whose snackbar host shares
 * one SnackbarHostState.
 */
package app.ui.search

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import config.AppHelpers
import androidx.activity.compose.BackHandler
import app.launcher.LocalAppSettings
import app.launcher.ResultContract
import app.launcher.rememberLauncherForActivityResult
import app.ui.ListContentLambda3
import app.ui.PreferenceUpdater2
import app.ui.ScreenContentLambda4
import tasks.SuspendTask
import app.feed.ThemeColors
import app.theme.ViewModelStoreHelper
import app.util2.CommonUtils

@Composable
fun SystemAppsScreen(
    items: List<Any?>,
    onBack: () -> Unit
) {
    // Without a store owner in composition, this throws an IllegalStateException.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val storeOwner = ViewModelStoreHelper.createFactory(owner)
    // The owner's default creation extras are used when it offers them, otherwise empty extras.
    val viewModelStore = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = AppHelpers.viewModelOf(
        ComposableSpecHolder::class,
        owner,
        null,
        storeOwner,
        viewModelStore
    )
    val appSettings = LocalAppSettings.current
    val state = CommonUtils.collectStateWithLifecycle(appSettings.scope)
    val scrollHolder = remember { SnackbarHostState() }
    val textState = remember { mutableStateOf("") }
    val toggleState = remember { mutableStateOf(false) }
    // The same loaded flag is given to the load task and to the screen content.
    val loadedState = remember { mutableStateOf(false) }
    val selectionState = remember { mutableStateOf<Any?>(null) }

    // Keying on Unit launches the task once and never restarts it on recomposition. remember only
    // rebuilds the task object when the view model instance changes.
    LaunchedEffect(Unit, remember(viewModel) { SuspendTask(viewModel, loadedState, null, 25) })
    val launcher = rememberLauncherForActivityResult(
        contract = ResultContract(3),
        onResult = remember(appSettings, viewModel) {
            PreferenceUpdater2(1).apply {
                settings = appSettings
                model = viewModel
            }
        }
    )
    // System back presses go to onBack while this screen is composed.
    BackHandler(onBack = onBack)

    Scaffold(
        snackbarHost = {
            ListContentLambda3(3).apply { hostState = scrollHolder }.invoke(currentComposer, 0)
        },
        containerColor = ThemeColors.containerColor(),
        content = { padding ->
            ScreenContentLambda4(4).apply {
                // The content receives the same state objects created above, so its reads and
                // writes act on this screen's state.
                this.onBack = onBack
                this.prefsState = state
                this.launcher = launcher
                this.appSettings = appSettings
                this.viewModel = viewModel
                this.items = items
                this.loadedState = loadedState
                this.toggleState = toggleState
                this.textState = textState
                this.selectionState = selectionState
            }.invoke(padding, currentComposer, 0)
        }
    )
}

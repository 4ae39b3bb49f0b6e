/*
 * Assembles a settings screen composable. It draws a view model, a snackbar host state, a
 * floaty-mode manager from a composition local, a remembered list and two remembered state
 * holders, then passes them with all seven callbacks to ComposableLambdaHolder4 inside a Scaffold.
 */
@file:JvmName("ESDESettingsScreenKt")

package app.ui.search

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.confetti.ConfettiType
import app.feed.ThemeColors
import app.network.FolderRemovalEffect
import app.providers.FloatyModeLocals
import app.pritenex.ComposableSpecHolder
import app.ui.ComposableLambdaHolder4

@Composable
fun ESDESettingsScreen(
    viewModel: ComposableSpecHolder = hiltViewModel(),
    onBack: () -> Unit,
    onAppClick: () -> Unit,
    onEmulatorClick: () -> Unit,
    onMediaTypeClick: () -> Unit,
    onCoreClick: () -> Unit,
    onRomClick: () -> Unit,
    onFolderClick: () -> Unit,
) {
    // Remembered so the Scaffold's SnackbarHost and the launched effect share one host across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val floatyManagerVM = FloatyModeLocals.floatyModeManager.current

    val feedBookmarks = ConfettiType.rememberList()

    // Starts at index 0; the holder itself, not its value, goes down, so the callee can read and
    // change it.
    var selectedTab = remember { mutableIntStateOf(0) }
    // Starts as null.
    var timer = remember { mutableStateOf<Any?>(null) }

    PhysicalBackHandler(onBack = onBack)

    // Re-runs whenever the view model's folder-removal message changes
    val removalSuccessMessage = viewModel.folderRemovalMessage.value
    // Also runs once on first composition, even while the message is still null.
    LaunchedEffect(removalSuccessMessage) {
        FolderRemovalEffect(viewModel, snackbarHostState)()
    }

    // The content padding is discarded, so the content is not inset by the snackbar host.
    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = ThemeColors.background()
    ) { _ ->
        ComposableLambdaHolder4(
            feedBookmarks,
            floatyManagerVM,
            onBack, onAppClick, onEmulatorClick,
            onMediaTypeClick, onCoreClick, onRomClick, onFolderClick,
            selectedTab, timer
        )
    }
}

package app.launcher.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.coroutines.ToggleViewModel
import app.coroutines.WallpaperViewModel
import app.home.WidgetViewModel
import app.pritenex.ComposableSpecHolder
import app.ui.CompanionRowItem
import app.util2.CommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// LauncherScreenContent's calls in Compose's compiled form (the composer and its change flags
// passed on): each runs the composable it names in the composer it is given. Where the imported
// composable doesn't take these arguments, Kotlin resolves the call to these, in the file's
// package, so the compiled lines stand as they are.

@Suppress("UNCHECKED_CAST")
private fun <R> composeIn(composer: Composer, content: @Composable () -> R): R = (content as (Composer, Int) -> R)(composer, 0)

fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { androidx.compose.runtime.LaunchedEffect(key1, block) }

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    composeIn(composer) { androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block) }

fun <T> CommonUtils.collectStateWithLifecycle(flow: StateFlow<T>, composer: Composer): State<T> =
    composeIn(composer) { collectStateWithLifecycle(flow) }

/** The pager screen as the launcher route calls it: a null modifier or ES-DE view model takes the screen's default. */
fun LauncherPagerScreen(
    modifier: Modifier?, wallpaperViewModel: WallpaperViewModel, widgetViewModel: WidgetViewModel,
    toggleViewModel: ToggleViewModel, composableSpecHolder: ComposableSpecHolder?, dialogController: NavHostController,
    startPage: Int, onSettingsClick: () -> Unit, onDrag: () -> Unit, onEmptyClick: () -> Unit, onTabSelected: () -> Unit,
    onPageChanged: () -> Unit, pageHost: () -> Unit, itemsHost: () -> Unit, layoutHost: () -> Unit, pageState: () -> Unit,
    onPageSelected: (Any) -> Unit, onItemMoved: CompanionRowItem, onItemLongPress: (Any) -> Unit, isHidden: Boolean,
    composer: Composer, changed: Int, default: Int,
) = composeIn(composer) {
    val holder = composableSpecHolder ?: androidx.hilt.navigation.compose.hiltViewModel<ComposableSpecHolder>()
    app.ui.LauncherPagerScreen(
        modifier ?: Modifier, wallpaperViewModel, widgetViewModel, toggleViewModel, holder, dialogController, startPage,
        onSettingsClick, onDrag, onEmptyClick, onTabSelected, onPageChanged, pageHost, itemsHost, layoutHost, pageState,
        onPageSelected, { onItemMoved(it) }, onItemLongPress, isHidden,
    )
}

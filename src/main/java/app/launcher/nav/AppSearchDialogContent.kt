package app.launcher.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.launcher.model2.AppInfo
import app.result.AppDrawerUIState
import app.ui.AppSearchScreen

/**
 * The app_search route's dialog: the app search over the installed apps of [state]. Back, or
 * closing the search (which also hides the dialog through [onDismiss]), returns to the route below.
 */
@Composable
fun AppSearchDialogContent(navigator: NavController, state: AppDrawerUIState, onDismiss: () -> Unit) {
    val apps = remember(state.allApps) {
        state.allApps.map { AppInfo(it.label, it.packageName, it.icon, it.category, it.activityName) }
    }
    AppSearchScreen(
        apps = apps,
        onBack = { navigator.popBackStack() },
        onDismiss = {
            onDismiss()
            navigator.popBackStack()
        },
    )
}

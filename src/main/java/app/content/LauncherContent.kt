package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.launcher4.ManagerContainer
import app.locals.ProvideDrawerTabLocals
import app.locals.ProvideHomePageLocals
import app.providers.LocalDockManager
import app.providers.LocalFolderManager
import app.providers.LocalHiddenAppsManager

/**
 * The launcher's content: provides the managers of [managers] (and the home page's and drawer tab's stores) to the
 * home's readers and draws [content] over the home.
 */
@Composable
fun LauncherContent(managers: ManagerContainer, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalDockManager provides managers.feature.dockManager,
        LocalFolderManager provides managers.app.folderManager,
        LocalHiddenAppsManager provides managers.app.appVisibilityManager,
    ) {
        ProvideHomePageLocals(managers) {
            ProvideDrawerTabLocals(managers) {
                Box(Modifier.fillMaxSize()) {
                    content()
                }
            }
        }
    }
}

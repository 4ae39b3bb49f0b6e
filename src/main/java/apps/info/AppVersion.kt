package apps.info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.launcher.model2.AppInfo

/** The app's label and its installed version name, when the package manager knows it. */
@Composable
fun appVersionText(app: AppInfo): String {
    val context = LocalContext.current
    val version = remember(app.packageName) {
        runCatching { context.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull()
    }
    return listOfNotNull(app.label, version).joinToString(" ")
}

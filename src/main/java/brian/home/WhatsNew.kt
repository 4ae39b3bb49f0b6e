package brian.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.actions.UpdateChecker
import app.actions.fetchInfo
import app.actions.findUpdate
import app.keyboard.WhatsNewDialog
import app.launcher4.LastSeenVersionStore
import app.ui.components.UpdateDialogHost
import app.ui.components.rememberUpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The notes of [versionName]'s release, as MainContent.kt loads them for What's New: the body of the
 * project's latest release, read the way the update check reads it; null while none can be read.
 */
suspend fun loadChangelog(context: Context, versionName: String): String? = withContext(Dispatchers.IO) {
    fetchInfo("example-owner", "Brirevan", versionName, false).notes.ifBlank { null }
}

/**
 * What's New once for each version the launcher runs, as MainContent.kt shows it: while the installed
 * version is not the one last seen (whats_new_prefs' last_seen_version), its notes load and, once loaded, the dialog
 * shows them; Got it records the version as seen.
 */
@Composable
fun WhatsNewOnStart() {
    val context = LocalContext.current
    val seen = remember { LastSeenVersionStore().apply { prefs = context.getSharedPreferences("whats_new_prefs", Context.MODE_PRIVATE) } }
    val versionName = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "Unknown" }
    var pending by remember { mutableStateOf(seen.prefs.getString("last_seen_version", "") != versionName) }
    if (!pending) return
    var changelog by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { changelog = loadChangelog(context, versionName) }
    changelog?.let { text ->
        WhatsNewDialog(versionName, text, {
            seen.saveLastSeenVersion(versionName)
            pending = false
        }, true)
    }
}

/**
 * The update check at the start, as MainContent.kt runs it: a release newer than the installed version
 * opens the update dialog, unless that version was skipped or already downloaded (the settings' Check updates offers it
 * again).
 */
@Composable
fun UpdateOnStart() {
    val context = LocalContext.current
    val updates = remember { (context.applicationContext as BrirevanApplication).jarnUpdatesProvider.get() as UpdateChecker }
    val dialog = rememberUpdateDialog()
    LaunchedEffect(Unit) {
        val update = findUpdate(updates.repository, updates.getCurrentVersion()) ?: return@LaunchedEffect
        val prefs = context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE)
        if (update.version != prefs.getString("skipped_version", null) && update.version != prefs.getString("downloaded_version", null)) {
            dialog.open(update)
        }
    }
    UpdateDialogHost(dialog, updates.getCurrentVersion())
}

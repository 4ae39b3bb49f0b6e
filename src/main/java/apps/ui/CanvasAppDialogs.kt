/*
 * Compose dialogs for the canvas: an app list, a folder, a pinned ROM's options and a notice that
 * an app could not start, all built from the same tappable text rows. The list and folder dialogs
 * start the tapped app through launchApp and then close. The ROM dialog passes each choice to its
 * callbacks and can switch its own body to an emulator chooser. AppLaunchHandler keeps the app
 * that had no launch intent in Compose state, and its DialogHost shows the notice until it is
 * dismissed.
 */
package apps.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.flow.launchApp
import app.launcher.model.ContentScale2
import app.launcher.model2.AppInfo
import app.launcher4.DisplayTarget
import app.pinned.PinnedRomInfo
import display.startActivityOnDisplay

@Composable
private fun Choice(text: String, onClick: () -> Unit) {
    // The padding sits inside clickable, so the whole padded row takes the tap.
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
}

@Composable
private fun AppRows(apps: List<AppInfo>, onClick: (AppInfo) -> Unit) {
    // Capped at 400 dp so the lazy list has a bounded height inside the dialog. Rows are keyed by
    // package name, so each package may appear only once in apps.
    LazyColumn(Modifier.heightIn(max = 400.dp)) {
        items(apps, key = { it.packageName }) { app -> Choice(app.label) { onClick(app) } }
    }
}

/** Every app of [apps] by label; a tap starts it and closes the list. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppListDialog(apps: List<AppInfo>, onDismiss: () -> Unit, pageIndex: Int, allApps: List<AppInfo>, source: String) {
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Apps") },
        text = { AppRows(apps) { launchApp(context, it.packageName); onDismiss() } },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}

/** A folder's apps; a tap starts one. Refresh reloads the folder from its store. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FolderDialog(
    name: String,
    apps: List<AppInfo>,
    id: String,
    pageIndex: Int,
    allApps: List<AppInfo>,
    source: String,
    color: Int?,
    iconPath: String?,
    onRefresh: () -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    // Unlike a tap on an app, Refresh calls onRefresh and leaves the dialog open.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(name) },
        text = { AppRows(apps) { launchApp(context, it.packageName); onDismiss() } },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        dismissButton = { TextButton(onClick = onRefresh) { Text("Refresh") } },
    )
}

/**
 * A pinned ROM's options: the emulator it starts in (an installed app, or the system's default),
 * its art's scale, favourite, the canvas settings and removal.
 */
@Composable
fun RomOptionsDialog(
    rom: PinnedRomInfo,
    onDismiss: () -> Unit,
    onEmulatorSelected: (String?) -> Unit,
    onRemove: () -> Unit,
    contentScale: ContentScale2,
    onContentScaleChange: (ContentScale2) -> Unit,
    onOpenCanvasSettings: () -> Unit,
    supportsFavorites: Boolean,
    isFavorite: Boolean,
    onToggleFavorite: ((Boolean) -> Unit)?,
    onNavigateToSettings: () -> Unit,
) {
    val context = LocalContext.current
    var choosingEmulator by remember { mutableStateOf(false) }
    // Keyed on the flag, so the installed packages are queried each time the chooser opens and
    // dropped when it closes.
    val emulators = remember(choosingEmulator) { if (choosingEmulator) launchablePackages(context) else emptyList() }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(rom.name) },
        text = {
            if (choosingEmulator) {
                LazyColumn(Modifier.heightIn(max = 400.dp)) {
                    // Default reports null, meaning no chosen emulator. Every choice returns to
                    // the options view.
                    item { Choice("Default") { onEmulatorSelected(null); choosingEmulator = false } }
                    items(emulators) { pkg -> Choice(pkg) { onEmulatorSelected(pkg); choosingEmulator = false } }
                }
            } else {
                Column {
                    Choice("Emulator: ${rom.emulatorPackage ?: "Default"}") { choosingEmulator = true }
                    // Art switches between the two scales: CROP goes to FIT, and any other scale
                    // goes to CROP.
                    val next = if (contentScale == ContentScale2.CROP) ContentScale2.FIT else ContentScale2.CROP
                    Choice("Art: ${contentScale.name.lowercase()}") { onContentScaleChange(next) }
                    // Shown only when favourites are supported and a callback was given.
                    if (supportsFavorites && onToggleFavorite != null) {
                        Choice(if (isFavorite) "Remove from favourites" else "Add to favourites") { onToggleFavorite(!isFavorite) }
                    }
                    Choice("Canvas settings", onOpenCanvasSettings)
                    Choice("Settings", onNavigateToSettings)
                    Choice("Remove") { onRemove(); onDismiss() }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}

/** The packages of the launchable apps, each once, sorted. */
fun launchablePackages(context: Context): List<String> =
    context.packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        .map { it.activityInfo.packageName }
        .distinct()
        .sorted()

/** Starts apps on their display and, when one cannot start, says so in its dialog. */
class AppLaunchHandler {
    // The app that last failed to start, or null. Because this is Compose state, setting it makes
    // DialogHost show its notice.
    private var failed by mutableStateOf<AppInfo?>(null)

    fun launch(context: Context, app: AppInfo, target: DisplayTarget) {
        // Only a missing launch intent is recorded as a failure. What startActivityOnDisplay does
        // after that is not tracked here.
        val intent = context.packageManager.getLaunchIntentForPackage(app.packageName)
        if (intent == null) {
            failed = app
            return
        }
        startActivityOnDisplay(context, app.packageName, target, intent)
    }

    @Composable
    fun DialogHost() {
        // Nothing is drawn while no failure is recorded. DialogHost has to be placed in a
        // composition for the notice to appear.
        val app = failed ?: return
        AlertDialog(
            onDismissRequest = { failed = null },
            title = { Text(app.label) },
            text = { Text("This app cannot be opened.") },
            confirmButton = { TextButton(onClick = { failed = null }) { Text("OK") } },
        )
    }
}

/**
 * Remembered so that the same handler, with any pending failure, lasts across recompositions.
 */
@Composable
fun rememberAppLaunchHandler(): AppLaunchHandler = remember { AppLaunchHandler() }

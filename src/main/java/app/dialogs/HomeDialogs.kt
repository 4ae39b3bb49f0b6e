/*
 * Compose dialogs for the home screen, plus a short-lived message host. Each dialog wraps an
 * AlertDialog whose buttons call the caller's lambdas, and most of them call onDismiss after
 * acting. MessageHost keeps one message in snapshot state: show sets it, and Content draws it,
 * then clears it after three seconds or on dismiss. PageAppsDialog edits a local copy of the
 * page's hidden packages and writes it back to the hidden-apps manager only on Save. Launching an
 * app and opening system screens both use the context taken from LocalContext.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.flow.launchApp
import app.jingle.model.HomeTab
import app.model2.AppInfo
import app.launcher4.DisplayTarget
import app.providers.LocalHiddenAppsManager
import kotlinx.coroutines.delay
import widget.model.WidgetInfo

/** A short message shown over the home for a few seconds ([show]; [Content] draws it). */
class MessageHost {
    /**
     * The private setter means only show and Content change the message; because it is snapshot
     * state, every change recomposes Content.
     */
    var message by mutableStateOf<String?>(null)
        private set

    fun show(text: String) {
        message = text
    }

    @Composable
    fun Content() {
        // With no message, Content draws nothing and starts no timer.
        val text = message ?: return
        // Keyed on the text, so a different message restarts the three-second timer. Showing the
        // same string again does not, because the state value and the key stay equal.
        LaunchedEffect(text) {
            delay(3000)
            message = null
        }
        // OK or a tap outside clears the message early; Content then returns at the null check, so
        // the effect leaves composition and its timer is cancelled.
        AlertDialog(onDismissRequest = { message = null }, text = { Text(text) }, confirmButton = { TextButton({ message = null }) { Text("OK") } })
    }
}

/**
 * remember keeps one host across the caller's recompositions, so a message survives recomposition
 * but not the caller leaving composition.
 */
@Composable
fun rememberMessageHost() = remember { MessageHost() }

/**
 * The text button behind every action and close button in these dialogs.
 */
@Composable
private fun Choice(text: String, onClick: () -> Unit) = TextButton(onClick) { Text(text) }

/** The app's package and installed version. */
@Composable
fun AppDetailsDialog(packageName: String, label: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Looked up once per package name. An unknown package or any other thrown error gives null,
    // and the version line is then left out.
    val version = remember(packageName) {
        runCatching { context.packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(label) },
        text = { Column { Text(packageName); version?.let { Text("Version $it") } } },
        confirmButton = { Choice("Close", onDismiss) },
    )
}

/** Leads to the system's page for the app, or to its removal. */
@Composable
fun AppInfoDialog(packageName: String, label: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    fun start(action: String) {
        // The "package:" URI names the app for both the details page and the uninstall prompt.
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity.
        context.startActivity(Intent(action, Uri.parse("package:$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The dialog closes right after starting either screen.
        onDismiss()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(label) },
        text = {
            Column {
                Choice("System app info") { start(Settings.ACTION_APPLICATION_DETAILS_SETTINGS) }
                Choice("Uninstall") { start(Intent.ACTION_DELETE) }
            }
        },
        confirmButton = { Choice("Close", onDismiss) },
    )
}

/** [apps] by label, one a row; [onClick] gets the app tapped. */
@Composable
fun AppList(apps: List<AppInfo>, onClick: (AppInfo) -> Unit) {
    // The height is capped at 400dp, so a long list scrolls inside the dialog.
    LazyColumn(Modifier.heightIn(max = 400.dp)) {
        items(apps) { app ->
            Text(app.label, Modifier.fillMaxWidth().clickable { onClick(app) }.padding(12.dp))
        }
    }
}

/** Picks the app for an empty dock slot. */
@Composable
fun DockAppPickerDialog(apps: List<AppInfo>, onSelect: (AppInfo) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Dock app") },
        text = { AppList(apps, onSelect) },
        confirmButton = { Choice("Cancel", onDismiss) },
    )
}

/** A folder's apps; a tap opens one. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FolderDialog(
    name: String,
    apps: List<AppInfo>,
    id: String,
    pageIndex: Int,
    allApps: List<AppInfo>,
    color: Long? = null,
    emoji: String? = null,
    onDismiss: () -> Unit,
) {
    // A tap launches the app by package and closes the folder. The title puts the emoji before the
    // name and drops it when null.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(listOfNotNull(emoji, name).joinToString(" ")) },
        text = { AppList(apps) { launchApp(context, it.packageName); onDismiss() } },
        confirmButton = { Choice("Close", onDismiss) },
    )
}

/** Icon size, columns and the pages: open, move, delete, add. */
@Composable
fun GridSettingsDialog(
    currentIconSize: Int,
    columns: Int,
    onIconSizeChange: (Int) -> Unit,
    onDismiss: () -> Unit,
    onColumnsChange: (Int) -> Unit,
    onDeletePage: (Int) -> Unit,
    pages: List<HomeTab>,
    onAddPage: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onMovePage: (Int, Int, HomeTab) -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Grid") },
        text = {
            Column {
                Text("Icon size $currentIconSize")
                // The slider reports floats and toInt truncates, so 63.9 becomes icon size 63,
                // within 32 to 128.
                Slider(currentIconSize.toFloat(), { onIconSizeChange(it.toInt()) }, valueRange = 32f..128f)
                Text("Columns $columns")
                // steps = 5 adds five stops between the ends, so the slider snaps to the whole
                // column counts 2 through 8.
                Slider(columns.toFloat(), { onColumnsChange(it.toInt()) }, valueRange = 2f..8f, steps = 5)
                pages.forEachIndexed { index, page ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Rows are numbered from 1, but the callbacks get 0-based indices.
                        Text("${index + 1}. ${page.name}", Modifier.weight(1f).clickable { onPageSelected(index) })
                        // The first page has no Up button. Up moves a page one place earlier, e.g.
                        // index 2 to index 1, and passes the page itself along.
                        if (index > 0) Choice("Up") { onMovePage(index, index - 1, page) }
                        // Delete shows only while more than one page exists, so the last page
                        // cannot be removed here.
                        if (pages.size > 1) Choice("Delete") { onDeletePage(index) }
                    }
                }
                Choice("Add page", onAddPage)
            }
        },
        confirmButton = { Choice("Close", onDismiss) },
    )
}

/** The home's menu; each entry closes the menu and does its part. */
@Composable
fun HomeMenuDialog(
    onDismiss: () -> Unit,
    onSearch: () -> Unit,
    onGridSettings: () -> Unit,
    onPageOptions: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenWallpaper: () -> Unit,
    onPageApps: () -> Unit,
    onOpenWidgets: () -> Unit,
    onPrompt: () -> Unit,
    onOpenThemes: () -> Unit,
    onAppsChanged: () -> Unit,
    onOpenAbout: () -> Unit,
) {
    // The list order is the menu order.
    val entries = listOf(
        "Search" to onSearch, "Grid" to onGridSettings, "Page options" to onPageOptions,
        "Settings" to onOpenSettings, "Wallpaper" to onOpenWallpaper, "Page apps" to onPageApps,
        "Widgets" to onOpenWidgets, "System settings" to onPrompt, "Themes" to onOpenThemes,
        "Reload apps" to onAppsChanged, "About" to onOpenAbout,
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Column { entries.forEach { (text, action) -> Choice(text) { onDismiss(); action() } } } },
        confirmButton = { Choice("Close", onDismiss) },
    )
}

/**
 * Which apps the page shows: unticking hides an app on this page (the app visibility manager's
 * per-page hidden set); [onConfirm] follows the save.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PageAppsDialog(items: List<AppInfo>, onDismiss: () -> Unit, pageIndex: Int, pageNames: List<String>, onConfirm: () -> Unit) {
    // The hidden set is keyed on pageIndex: a new page reloads it from the manager and drops
    // unsaved ticks. The cast expects getHiddenApps to yield package-name strings.
    val hiddenApps = LocalHiddenAppsManager.current
    @Suppress("UNCHECKED_CAST")
    var hidden by remember(pageIndex) { mutableStateOf(hiddenApps.getHiddenApps(pageIndex) as Set<String>) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Apps on this page") },
        text = {
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                items(items) { app ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A ticked box means shown. Ticking removes the package from the hidden
                        // set and unticking adds it. The set is replaced rather than changed in
                        // place, so the state change recomposes the rows.
                        Checkbox(app.packageName !in hidden, { shown -> hidden = if (shown) hidden - app.packageName else hidden + app.packageName })
                        Text(app.label)
                    }
                }
            }
        },
        confirmButton = { Choice("Save") { hiddenApps.saveHiddenApps(pageIndex, hidden); onConfirm(); onDismiss() } },
        dismissButton = { Choice("Cancel", onDismiss) },
    )
}

/** The page's switches, its layout reset, the theme and, with widgets on a second display, their display. */
@Composable
fun PageOptionsDialog(
    onDismiss: () -> Unit,
    onPickApps: () -> Unit,
    isFreeform: Boolean,
    onToggleFreeform: () -> Unit,
    onResetLayout: () -> Unit,
    showLabels: Boolean,
    onToggleLabels: (Boolean) -> Unit,
    isDarkTheme: Boolean,
    onToggleTheme: () -> Unit,
    onConfirm: () -> Unit,
    widgetDisplay: DisplayTarget?,
    onWidgetDisplayChange: ((DisplayTarget) -> Unit)?,
) {
    // A labelled switch row used by the page's settings.
    @Composable
    fun Toggle(text: String, on: Boolean, onChange: (Boolean) -> Unit) = Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f))
        Switch(on, onChange)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Page") },
        text = {
            Column {
                Choice("Place apps", onPickApps)
                // The freeform and theme switches ignore the value they report and just toggle;
                // the labels switch passes its value on.
                Toggle("Free layout", isFreeform) { onToggleFreeform() }
                Toggle("Labels", showLabels, onToggleLabels)
                Toggle("Dark theme", isDarkTheme) { onToggleTheme() }
                Choice("Reset layout", onResetLayout)
                // The widget display choice appears only when both the current target and a change
                // handler are given.
                if (widgetDisplay != null && onWidgetDisplayChange != null) {
                    // The button offers the other target: from PRIMARY_DISPLAY it offers
                    // CURRENT_DISPLAY, and from any other value PRIMARY_DISPLAY.
                    val next = if (widgetDisplay == DisplayTarget.PRIMARY_DISPLAY) DisplayTarget.CURRENT_DISPLAY else DisplayTarget.PRIMARY_DISPLAY
                    // The label comes from the enum name, e.g. PRIMARY_DISPLAY becomes "primary
                    // display".
                    Choice("Widgets on ${next.name.lowercase().replace('_', ' ')}") { onWidgetDisplayChange(next) }
                }
            }
        },
        confirmButton = { Choice("Done") { onConfirm(); onDismiss() } },
    )
}

/** The page's widgets; picking one shows it. */
@Composable
fun WidgetPickerDialog(widgets: List<WidgetInfo>, onPick: (WidgetInfo) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Widgets") },
        text = {
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                // Keying rows by widgetId ties each row to its widget as the list changes. A
                // missing label falls back to the provider's package name.
                items(widgets, key = { it.widgetId }) { widget ->
                    @Suppress("DEPRECATION")
                    Text(widget.providerInfo.label ?: widget.providerInfo.provider.packageName, Modifier.fillMaxWidth().clickable { onPick(widget) }.padding(12.dp))
                }
            }
        },
        confirmButton = { Choice("Close", onDismiss) },
    )
}

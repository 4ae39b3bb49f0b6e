package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.jingle.model.HomeTab
import app.dialogs.AppList
import app.model2.AppInfo
import brian.home.R

/** A dialog of [options] (label to action) under [title]; each choice closes it with [onDismiss] after its action. */
@Composable
internal fun OptionList(title: String, onDismiss: () -> Unit, options: List<Pair<String, () -> Unit>>, extra: @Composable () -> Unit = {}) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                options.forEach { (label, action) ->
                    TextButton(onClick = { action(); onDismiss() }, modifier = Modifier.fillMaxWidth()) { Text(label) }
                }
                extra()
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.drawer_options_close)) } },
    )
}

/** Picks one of [apps] for a page: [onAppSelected] gets the app tapped. */
@Composable
fun AppPickerDialog(apps: List<AppInfo>, onAppSelected: (AppInfo) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.drawer_options_tabs)) },
        text = { AppList(apps, onAppSelected) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.drawer_options_close)) } },
    )
}

/**
 * The drawer tab's menu: close the drawer, the page settings, the tab's options, the launcher's settings and search,
 * the widget's edit and removal, the system's settings, the app drawer and the layout's reset, in the tab's order.
 */
@Composable
fun DrawerOptionsSheet(
    onDismiss: () -> Unit,
    onCloseDrawer: () -> Unit,
    onPageSettings: () -> Unit,
    onTabOptions: () -> Unit,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    onValueChange: () -> Unit,
    onSystemSettings: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: () -> Unit,
    onBack: () -> Unit,
) {
    OptionList(stringResource(R.string.drawer_options_title), onDismiss, listOf(
        stringResource(R.string.drawer_options_back) to onCloseDrawer,
        stringResource(R.string.drawer_options_page_settings) to onPageSettings,
        stringResource(R.string.drawer_options_tabs) to onTabOptions,
        stringResource(R.string.drawer_options_settings) to onLongClick,
        stringResource(R.string.drawer_options_search) to onClick,
        stringResource(R.string.widget_resize_title) to onValueChange,
        stringResource(R.string.drawer_options_configure_system_app) to onSystemSettings,
        stringResource(R.string.widget_delete_title) to onRefresh,
        stringResource(R.string.drawer_options_menu) to onItemClick,
        stringResource(R.string.app_options_rename_reset) to onBack,
    ))
}

/** The tab's options under [title]: its apps (when [showManageApps]) and the labels switch ([isChecked]). */
@Composable
fun OptionsDialog(
    onDismiss: () -> Unit,
    onManageApps: () -> Unit,
    onReorder: () -> Unit,
    showManageApps: Boolean,
    onOptionSelected: () -> Unit,
    title: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val options = if (showManageApps) listOf(stringResource(R.string.drawer_options_tabs) to onManageApps) else emptyList()
    OptionList(title, onDismiss, options) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.drawer_options_show_header), Modifier.weight(1f))
            Switch(isChecked, onCheckedChange)
        }
    }
}

/**
 * The home's page settings: the drawer's columns ([columnCount], [onColumnCountChange]), and each of [pages] to go
 * to ([onPageSelected]), move a place up ([onPageMoved]) or remove ([onPageRemoved]). [onDone] closes it after the
 * dialog's own [onDismiss].
 */
@Composable
fun PageSettingsDialog(
    columnCount: Int,
    height: Int,
    onColumnCountChange: (Int) -> Unit,
    onDismiss: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onPageRemoved: (Int) -> Unit,
    pages: Any?,
    onDone: () -> Unit,
    onPageSelected: (Int) -> Unit,
    onPageMoved: (Int, Int, Boolean) -> Unit,
) {
    val pageList = (pages as? List<*>).orEmpty()
    var columns by remember(columnCount) { mutableStateOf(columnCount.toFloat()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.drawer_options_page_settings)) },
        text = {
            Column {
                Text("${columns.toInt()}")
                Slider(columns, { columns = it }, valueRange = 1f..8f, steps = 6,
                    onValueChangeFinished = { onColumnCountChange(columns.toInt()) })
                pageList.forEachIndexed { page, type ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(R.string.dock_page_number, page + 1) + " " + ((type as? HomeTab)?.name ?: ""),
                            Modifier.weight(1f).clickable { onTabSelected(page); onPageSelected(page) }.padding(8.dp))
                        if (page > 0) TextButton(onClick = { onPageMoved(page, page - 1, true) }) { Text("↑") }
                        if (pageList.size > 1) TextButton(onClick = { onPageRemoved(page) }) { Text("✕") }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onDismiss(); onDone() }) { Text(stringResource(R.string.drawer_options_close)) } },
    )
}

/** What the drawer tab shows over itself: its [content], while it has one. */
@Stable
class DrawerOverlayState {
    var content by mutableStateOf<(@Composable () -> Unit)?>(null)

    @Composable
    fun Overlay() {
        content?.invoke()
    }
}

@Composable
fun rememberDrawerOverlayState(): DrawerOverlayState = remember { DrawerOverlayState() }

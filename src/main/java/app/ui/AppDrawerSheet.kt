package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.dialogs.FolderDialog
import app.flow.launchApp
import app.launcher.model2.AppInfo as FolderApp
import app.launcher.model2.Folder
import app.launcher4.ButtonStores
import app.locals.LocalAppDrawerSettingsManager
import app.locals.columnCount
import app.model2.AppInfo
import app.options.drawableIcon
import app.providers.LocalBackgroundStorageHost
import app.providers.LocalHiddenAppsManager
import app.result.AppDrawerUIState
import app.ui.dialog.CreateFolderDialog
import brian.home.R
import kotlinx.coroutines.flow.StateFlow
import theme.textColor
import ui.components.dialog.DimmedDialog
import ui.components.dialog.OptionsModalContent

/**
 * The app drawer's sheet, as the home pager opens it from its drawer button: [apps] in a grid of
 * [columns] columns, by label whatever the case. A tap launches the app and closes the drawer with
 * [onDismiss]; a long press opens the app's options (its info, or hiding it on the drawer's [page]),
 * and [menuOpen] stays true while they show, so that back and a swipe leave the drawer open. The
 * page's folders stand before the apps; a tap opens one, whose apps start on a tap. A long press
 * beside the apps opens the drawer's options, whose Create folder makes one. While [appListState]
 * is still loading and no app is known yet, a progress indicator stands in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppDrawerContent(
    apps: List<AppInfo>,
    page: Int,
    onDismiss: () -> Unit,
    appListState: State<AppDrawerUIState>,
    columns: State<Int>,
    menuOpen: MutableState<Boolean>,
) {
    val context = LocalContext.current
    val sortedApps = remember(apps) { apps.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.label }) }
    val optionsApp = remember { mutableStateOf<AppInfo?>(null) }
    if (apps.isEmpty() && appListState.value.isLoading) {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    val drawerOptions = remember { mutableStateOf(false) }
    val createFolder = remember { mutableStateOf(false) }
    val openFolder = remember { mutableStateOf<Folder?>(null) }
    val folderStore = LocalBackgroundStorageHost.current
    val folders by remember(folderStore, page) { folderStore.getFolders(page, "apps") }.collectAsState(emptyList())
    val openOptions = {
        drawerOptions.value = true
        menuOpen.value = true
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns.value.coerceAtLeast(1)),
        modifier = Modifier
            .fillMaxWidth()
            .pointerInput(Unit) { detectTapGestures(onLongPress = { openOptions() }) }
            .semantics { onLongClick { openOptions(); true } }
            .padding(horizontal = 12.dp, vertical = 16.dp),
    ) {
        // The page's folders come first; a tap opens one.
        items(folders, key = { "folder:" + it.id }) { folder ->
            Column(
                modifier = Modifier
                    .clickable {
                        openFolder.value = folder
                        menuOpen.value = true
                    }
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(Icons.Filled.Folder, null, Modifier.size(48.dp), folder.backgroundColorArgb?.let { Color(it) } ?: textColor())
                Text(folder.name, color = textColor(), maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
            }
        }
        items(sortedApps, key = { it.packageName }) { app ->
            Column(
                modifier = Modifier
                    .combinedClickable(
                        onLongClick = {
                            optionsApp.value = app
                            menuOpen.value = true
                        },
                        onClick = {
                            launchApp(context, app.packageName)
                            onDismiss()
                        },
                    )
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                drawableIcon(app.icon, Modifier.size(48.dp))
                Text(app.label, color = textColor(), maxLines = 1, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center)
            }
        }
    }
    // The drawer's options (ui.components.dialog.AppDrawerOptionsDialog's card, not yet compiled): Create folder opens the
    // folder dialog over the drawer's apps, for the drawer's page.
    if (drawerOptions.value) {
        val closeOptions = {
            drawerOptions.value = false
            menuOpen.value = createFolder.value
        }
        DimmedDialog(closeOptions, DialogProperties(true, true, false)) {
            OptionsModalContent({ createFolder.value = true }, closeOptions)
        }
    }
    if (createFolder.value) {
        val folderApps = remember(apps) { apps.map { FolderApp(it.label, it.packageName, it.icon, it.category, it.activityName) } }
        CreateFolderDialog(emptyList(), {
            createFolder.value = false
            menuOpen.value = false
        }, page, folderApps)
    }
    // An open folder shows its apps, in the drawer's order; a tap starts one.
    openFolder.value?.let { folder ->
        FolderDialog(folder.name, sortedApps.filter { it.packageName in folder.appPackageNames }, folder.id, page, apps,
            folder.backgroundColorArgb?.toLong()) {
            openFolder.value = null
            menuOpen.value = false
        }
    }
    val selected = optionsApp.value ?: return
    val closeOptions = {
        optionsApp.value = null
        menuOpen.value = false
    }
    val hiddenApps = LocalHiddenAppsManager.current
    AlertDialog(
        onDismissRequest = closeOptions,
        title = { Text(selected.label) },
        text = { Text(stringResource(R.string.app_options_menu_title)) },
        confirmButton = {
            TextButton(onClick = {
                hiddenApps.hideApp(page, selected.packageName)
                closeOptions()
            }) { Text(stringResource(R.string.app_options_hide)) }
        },
        dismissButton = {
            TextButton(onClick = {
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + selected.packageName)))
                closeOptions()
            }) { Text(stringResource(R.string.app_options_info)) }
        },
    )
}

/** The home's button that opens the app drawer, in the drawer button's colour [style]. */
@Composable
fun DrawerButton(style: Color, onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, containerColor = style) {
        Icon(Icons.Filled.Apps, contentDescription = stringResource(R.string.home_tab_page_type_app_drawer_tab))
    }
}

/** The drawer's columns, as the home pager reads them beside its home settings: the drawer settings' column count. */
val ButtonStores.drawerColumns: StateFlow<Int>
    @Composable get() = LocalAppDrawerSettingsManager.current.columnCount

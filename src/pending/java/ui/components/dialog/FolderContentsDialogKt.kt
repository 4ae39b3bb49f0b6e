/*
 * Shows a folder's apps in a grid inside a dimmed dialog and lets the user add, remove, rename,
 * re-icon and restyle them. FolderContentsDialog keeps folder membership as a set of package names
 * and draws every entry of allApps whose package is in that set, one FolderAppItem per cell. Taps
 * open secondary dialogs, each driven by a nullable app state or a dialog-state visibility flag.
 * Every membership change writes the new set to local state first and then calls
 * folderManager.updateFolderApps on the composition's coroutine scope with folderPath, index and
 * folderName. When the set becomes empty, the folder dialog closes.
 */
@file:JvmName("FolderContentsDialogKt")

package ui.components.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import brushes.focusBackgroundBrush
import ui.gradient.focusBorderBrush
import common.rememberDialogState
import ui.components.apps.AppIconImage
import components.AppSelectionDialog
import jr.brian.home.R
import kotlinx.coroutines.launch
import labels.AppName
import labels.appDisplayName
import launcher.AppDisplaySetting
import launcher.AppIconLoader
import app.launcher.clipRounded
import launcher.focusBorder
import app.animation3.focusScale
import common.withBackgroundBrush
import locals.LocalAppDisplayPreferences
import locals.LocalAppFolderManager
import locals.LocalAppIconLoader
import locals.LocalGridSettings
import app.model2.AppInfo
import app.feed.themePrimaryColor
import app.feed.themeSecondaryColor
import app.display.rememberHasExternalDisplay

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun FolderAppItem(
    app: AppInfo,
    iconLoader: AppIconLoader,
    showAppName: Boolean,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The focus flag is local to this cell and drives scale, background brush and border width
    // together, so all three switch in the same recomposition when onFocusChanged fires.
    var isFocused by remember { mutableStateOf(false) }
    val cornerRadius = 12.dp
    // Order matters: clipRounded comes after the background and border and before
    // combinedClickable, so the press ripple is clipped to the rounded corners. Padding comes
    // last, so it lies inside the clickable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .focusScale(isFocused)
            .onFocusChanged { isFocused = it.isFocused }
            .withBackgroundBrush(cornerRadius, focusBackgroundBrush(isFocused))
            .focusBorder(
                cornerRadius,
                if (isFocused) 2.dp else 0.dp,
                focusBorderBrush(
                    isFocused,
                    listOf(
                        themePrimaryColor().copy(alpha = 0.8f),
                        themeSecondaryColor().copy(alpha = 0.6f)
                    )
                )
            )
            .clipRounded(cornerRadius)
            .combinedClickable(
                onLongClick = onLongClick,
                onDoubleClick = onDoubleClick,
                onClick = onClick
            )
            .focusable()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is a localized string formatted with the app label, and the icon
        // is always drawn at 56dp through the shared loader.
        AppIconImage(
            app.icon,
            app.packageName,
            stringResource(R.string.app_icon_description, app.label),
            Modifier.size(56.dp),
            iconLoader
        )
        // The 4dp gap and name appear only when showAppName is true. FolderContentsDialog always
        // passes true.
        if (showAppName) {
            Spacer(modifier = Modifier.height(4.dp))
            AppName(app)
        }
    }
}

@Composable
public fun FolderContentsDialog(
    folderTitle: String,
    apps: ArrayList<AppInfo>,
    folderPath: String,
    index: Int,
    allApps: List<AppInfo>,
    folderName: String = "apps",
    initialColor: Int?,
    initialTitle: String?,
    onDismiss: () -> Unit
) {
    // Keyed on folderPath, so opening another folder resets these to the caller's initial values.
    // A later change to initialColor or initialTitle for the same folder does not replace a value
    // the customization dialog has set.
    var customFolderColor by remember(folderPath) { mutableStateOf(initialColor) }
    var customFolderTitle by remember(folderPath) { mutableStateOf(initialTitle) }
    val customizationDialogState = rememberDialogState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val iconLoader = LocalAppIconLoader.current
    val displayPreferences = LocalAppDisplayPreferences.current
    val gridSettings = LocalGridSettings.current
    val folderManager = LocalAppFolderManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on folderTitle so a new title from the caller is picked up. The header shows the
    // customised title when one is set.
    val title by remember(folderTitle) { mutableStateOf(folderTitle) }
    val appSelectionDialogState = rememberDialogState()
    // Seeded from apps, keyed on folderPath and apps. Edits made here live in this set until a
    // different folder or app list is passed in.
    var folderPackages by remember(folderPath, apps) { mutableStateOf(apps.map { it.packageName }.toSet()) }
    // The options handlers pass the app on to appForCustomIcon or appForRename and null this
    // field, so the options dialog closes as the next one opens.
    var appForOptions by remember { mutableStateOf<AppInfo?>(null) }
    var appForCustomIcon by remember { mutableStateOf<AppInfo?>(null) }
    var appForRename by remember { mutableStateOf<AppInfo?>(null) }
    val hasExternalDisplay = rememberHasExternalDisplay()

    // Turning off the platform default width lets the content fill the screen width, less the 24dp
    // padding below.
    DimmedDialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight pushes the three buttons to the end of the row. A null customised
                // title falls back to the keyed folderTitle copy.
                Text(text = customFolderTitle ?: title, modifier = Modifier.weight(1f))
                IconButton(onClick = { customizationDialogState.show() }) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
                IconButton(onClick = { appSelectionDialogState.show() }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
                // Hiding the keyboard and clearing focus before onDismiss keeps no text field
                // focused or keyboard open after the dialog is gone.
                IconButton(onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onDismiss()
                }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The column count comes from the shared grid settings, so the folder grid matches
            // that setting.
            LazyVerticalGrid(columns = GridCells.Fixed(gridSettings.columns)) {
                // Order follows allApps, not the set. Packages in the set that are missing from
                // allApps are not shown. For example, folderPackages {b, a} with allApps [a, b, c]
                // shows a then b.
                items(allApps.filter { it.packageName in folderPackages }) { app ->
                    FolderAppItem(
                        app,
                        iconLoader,
                        true,
                        onClick = { appForOptions = app },
                        onDoubleClick = {},
                        onLongClick = { appForOptions = app }
                    )
                }
            }
        }
    }

    if (appSelectionDialogState.isVisible) {
        AppSelectionDialog(
            allApps,
            appSelectionDialogState::dismiss,
            index,
            true,
            folderPackages,
            { packageName: String ->
                val updated = if (packageName in folderPackages) {
                    folderPackages - packageName
                } else {
                    folderPackages + packageName
                }
                folderPackages = updated
                // The grid updates at once from local state, while saving runs in the background
                // with the set captured at this moment.
                scope.launch { folderManager.updateFolderApps(folderPath, index, folderName, updated) }
                // Removing the last app closes both the picker and the folder dialog, so an empty
                // folder is never left open.
                if (updated.isEmpty()) {
                    appSelectionDialogState.dismiss()
                    onDismiss()
                }
            },
            {
                // Select-all puts every package in allApps into the folder, replacing the current
                // set.
                val updated = allApps.map { it.packageName }.toSet()
                folderPackages = updated
                scope.launch { folderManager.updateFolderApps(folderPath, index, folderName, updated) }
            },
            {
                // Clearing empties the folder, saves the empty set and closes both dialogs, like
                // removing the last app by toggle.
                val updated = emptySet<String>()
                folderPackages = updated
                scope.launch { folderManager.updateFolderApps(folderPath, index, folderName, updated) }
                appSelectionDialogState.dismiss()
                onDismiss()
            }
        )
    }

    // The options dialog receives the app's current display setting, and a changed setting is
    // written back through displayPreferences for that package.
    appForOptions?.let { app ->
        AppOptionsDialog(
            app,
            displayPreferences.getDisplaySetting(app.packageName),
            { appForOptions = null },
            {
                // Opens the system app-details screen for this package. FLAG_ACTIVITY_NEW_TASK
                // lets the start work even when the composition's context is not an Activity.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", app.packageName, null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            { setting: AppDisplaySetting -> displayPreferences.setDisplaySetting(app.packageName, setting) },
            hasExternalDisplay,
            onRemoveFromFolder = {
                val updated = folderPackages - app.packageName
                folderPackages = updated
                scope.launch { folderManager.updateFolderApps(folderPath, index, folderName, updated) }
                appForOptions = null
                if (updated.isEmpty()) {
                    // Removing the last app through the options dialog also closes the folder, the
                    // same as the picker path.
                    onDismiss()
                }
            },
            onCustomIcon = {
                appForCustomIcon = app
                appForOptions = null
            },
            onRename = {
                appForRename = app
                appForOptions = null
            }
        )
    }

    // The custom icon dialog gets the display name from appDisplayName. Its close callback clears
    // the target so the dialog leaves the composition.
    appForCustomIcon?.let { app ->
        CustomIconDialog(
            app.packageName,
            appDisplayName(app),
            { appForCustomIcon = null },
            {}
        )
    }

    // The rename dialog starts from the app's raw label and closes by clearing its target.
    appForRename?.let { app ->
        RenameAppDialog(app.packageName, app.label, { appForRename = null })
    }

    if (customizationDialogState.isVisible) {
        // Receives the base title and the current customised colour and title. The callback stores
        // the chosen values in local state, so the header and later openings show them at once.
        FolderCustomizationDialog(
            folderPath,
            title,
            index,
            folderName,
            customFolderColor,
            customFolderTitle,
            { color: Int?, newTitle: String? ->
                customFolderColor = color
                // A null newTitle makes the header fall back to the base title.
                customFolderTitle = newTitle
            },
            customizationDialogState::dismiss
        )
    }
}

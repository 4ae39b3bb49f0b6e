/*
 * Renders two Compose pieces: the update dialog and the local-folder section of the landatro
 * screen. Each is a class that holds its inputs as constructor fields and draws through a
 * composable `invoke()`. The dialog surface builds an `UpdateDialogContentLambda` and calls it at
 * once. That class animates on `dialogState` and hands each shown state to
 * `UpdateDialogStateContent`. The folder section reads several `State` holders and gives click
 * handlers to remembered action objects, which keep references to the same state objects.
 */
package app.ui.components

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.documentfile.provider.DocumentFile
import actions.CreatePackAction
import actions.LauncherAction
import callbacks.FolderRowAction
import ui.components.dialog.StateUpdateAction
import controls.ManagerAction
import landatro.LandatroManager
import jr.brian.home.R
import kotlinx.coroutines.CoroutineScope
import menus.PackMenuContent
import release.ReleaseInfo
import brushes.focusBackgroundBrush
import theme.focusBorderColor
import tasks.FolderTask
import app.feed.accentColor
import theme.surfaceColor
import update.UpdateDialogState
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Outer surface of the update dialog: a bordered, rounded card that hosts
 * [UpdateDialogContentLambda].
 */
class UpdateDialogSurfaceLambda(
    private val dialogState: MutableState<UpdateDialogState>,
    private val releaseInfo: ReleaseInfo,
    private val versionName: String,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val onDownload: () -> Unit,
    private val scope: CoroutineScope,
    private val onInstall: () -> Unit,
    private val onLater: () -> Unit,
    private val updateStatus: MutableState<*>,
    private val downloadedBytes: MutableLongState,
    private val downloadProgress: MutableIntState,
    private val totalBytes: MutableLongState,
    private val apkFile: MutableState<*>,
    private val downloadError: MutableState<*>
) {
    /**
     * Builds a new content instance on every composition and calls it at once. All fifteen
     * constructor values are passed on in the order they are declared.
     */
    @Composable
    operator fun invoke() {
        // The width is 90% of the space on offer, capped at 600dp. For example, an 800dp container
        // gives 720dp, which is cut to 600dp, and a 400dp container gives 360dp. The border and
        // the surface use the same 24dp shape, so the outline follows the rounded corners.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .widthIn(max = 600.dp)
                .padding(vertical = 16.dp)
                .border(2.dp, accentColor().copy(alpha = 0.5f), RoundedCornerShape(24.dp)),
            shape = RoundedCornerShape(24.dp),
            color = surfaceColor(),
            tonalElevation = 0.dp
        ) {
            UpdateDialogContentLambda(
                dialogState,
                releaseInfo,
                versionName,
                onDismiss,
                context,
                onDownload,
                scope,
                onInstall,
                onLater,
                updateStatus,
                downloadedBytes,
                downloadProgress,
                totalBytes,
                apkFile,
                downloadError
            )()
        }
    }
}

/**
 * Animates between the update dialog's states and renders the content for
 * the current one.
 */
class UpdateDialogContentLambda(
    private val dialogState: MutableState<UpdateDialogState>,
    private val releaseInfo: ReleaseInfo,
    private val versionName: String,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val onDownload: () -> Unit,
    private val scope: CoroutineScope,
    private val onInstall: () -> Unit,
    private val onLater: () -> Unit,
    private val updateStatus: MutableState<*>,
    private val downloadedBytes: MutableLongState,
    private val downloadProgress: MutableIntState,
    private val totalBytes: MutableLongState,
    private val apkFile: MutableState<*>,
    private val downloadError: MutableState<*>
) {
    /**
     * The cast of the remembered transition spec below is unchecked, which is why this warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Remembered with no keys, so the same spec object is kept for every recomposition of this
        // call site.
        val transitionSpec = remember { w.y1(29) }
        // Keyed on `dialogState.value`: each change animates from the old content to the new. The
        // lambda gets the state it is drawing, which during a transition can be the outgoing one.
        // That is why the content receives `state` and does not read `dialogState` again. The
        // arguments are positional, and here `dialogState` goes tenth, after `updateStatus`,
        // unlike this class's constructor order.
        AnimatedContent(
            targetState = dialogState.value,
            transitionSpec = transitionSpec as AnimatedContentTransitionScope<UpdateDialogState>.() -> ContentTransform,
            label = "dialog_state"
        ) { state ->
            UpdateDialogStateContent(
                releaseInfo,
                versionName,
                onDismiss,
                context,
                onDownload,
                scope,
                onInstall,
                onLater,
                updateStatus,
                dialogState,
                downloadedBytes,
                downloadProgress,
                totalBytes,
                apkFile,
                downloadError
            )(this, state)
        }
    }
}

/**
 * Local folder section of the landatro screen: description, pack
 * create/update controls, the chosen parent folder, an error line and one
 * row per local folder.
 */
class LandatroLocalFolderLambda(
    private val folderNames: State<Map<String, String>>,
    private val folders: State<List<String>>,
    private val selectedPack: MutableState<Pair<String, String>?>,
    private val onCreatePack: Function<Unit>,
    private val context: Context,
    private val folderPicker: ManagedActivityResultLauncher<*, *>,
    private val menuExpanded: MutableState<Boolean>,
    private val parentFolder: State<String?>,
    private val createStatus: MutableState<*>,
    private val parentFolderPicker: ManagedActivityResultLauncher<*, *>,
    private val errorMessage: State<String?>,
    private val manager: LandatroManager,
    private val preferences: SharedPreferences,
    private val fileCounts: State<Map<String, Int>>,
    private val isLoading: State<Boolean>
) {
    /**
     * Emits its children with no layout container of its own, so they stack only if the caller
     * places them in a vertical layout.
     */
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.landatro_local_folder_description),
            color = Color.Gray,
            fontSize = 15.sp,
            lineHeight = 20.sp
        )
        // Existing packs as (display name, folder); blank names fall back to the last path segment.
        val packOptions = remember(folderNames.value, folders.value) {
            // Each folder yields one option, in list order. Example: "/music/Landatro" with no
            // entry in folderNames, or a blank one, is labelled "Landatro".
            folders.value.map { folder ->
                val name = folderNames.value[folder]?.takeUnless { it.isBlank() }
                    ?: folder.substringAfterLast("/")
                Pair(name, folder)
            }
        }
        // The same `selectedPack` check below decides whether the "updating" line or the
        // parent-folder line is shown.
        val buttonText = if (selectedPack.value != null) {
            stringResource(R.string.landatro_update_pack_button)
        } else {
            stringResource(R.string.landatro_create_pack_button)
        }
        // With `IntrinsicSize.Min` height, the children that use `fillMaxHeight` all match the
        // tallest child's intrinsic height. The two weighted buttons split what is left equally.
        // For example, in a 400dp row with the selector, 400 - 46 - 2×8 = 338, so each button gets
        // 169dp. Without the selector, 400 - 8 = 392, so each gets 196dp.
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The existing-pack selector is shown only when at least one folder exists.
            if (packOptions.isNotEmpty()) {
                Box(modifier = Modifier.width(46.dp).fillMaxHeight()) {
                    // The background brush, border colour and border width (2dp open, 1dp closed)
                    // all follow `menuExpanded`, so the button looks focused while its menu is
                    // open.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(focusBackgroundBrush(menuExpanded.value), RoundedCornerShape(12.dp))
                            .border(
                                if (menuExpanded.value) 2.dp else 1.dp,
                                focusBorderColor(menuExpanded.value),
                                RoundedCornerShape(12.dp)
                            )
                            .clickable(onClick = remember {
                                // Remembered with no keys, so this action keeps the `menuExpanded`
                                // instance from the first composition.
                                StateUpdateAction(17).apply { state = menuExpanded }
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = y0.g_2.a(),
                            contentDescription = stringResource(R.string.landatro_add_pack_select_existing),
                            modifier = Modifier.size(22.dp),
                            tint = Color.White
                        )
                    }
                    // Anchored to the enclosing 46dp box. Its dismiss action holds the same
                    // `menuExpanded` state as the button.
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = remember {
                            StateUpdateAction(18).apply { state = menuExpanded }
                        },
                        containerColor = surfaceColor()
                    ) {
                        // Not remembered: a new menu-content object is set up on each
                        // recomposition. It is then invoked with the dropdown's scope as `this`.
                        PackMenuContent(12).apply {
                            options = packOptions
                            selection = selectedPack
                            expanded = menuExpanded
                        }(this)
                    }
                }
            }
            // Keyed only on `onCreatePack` and `context`. The selection, parent folder and status
            // are passed as state objects, not as their current values.
            PackActionButton(
                Modifier.weight(1f).fillMaxHeight(),
                buttonText,
                remember(onCreatePack, context) {
                    CreatePackAction(6).apply {
                        onCreate = onCreatePack
                        appContext = context
                        selection = selectedPack
                        parentFolderState = parentFolder
                        statusState = createStatus
                    }
                }
            )
            // Recreated only when `folderPicker` changes.
            BrowseFolderButton(
                Modifier.weight(1f).fillMaxHeight(),
                remember(folderPicker) { LauncherAction(25).apply { launcher = folderPicker } }
            )
        }
        // A selected pack takes precedence over a parent folder. When neither is set, no status
        // line is drawn.
        if (selectedPack.value != null) {
            Row(
                modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.landatro_add_pack_updating),
                    color = accentColor(),
                    fontSize = 12.sp
                )
                Text(
                    text = stringResource(R.string.landatro_create_pack_change),
                    modifier = Modifier.clickable(onClick = remember {
                        StateUpdateAction(19).apply { state = selectedPack }
                    }),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
            }
        } else if (parentFolder.value != null) {
            // Content URIs are resolved to their document name; anything else shows its last path segment.
            val parentName = remember(parentFolder.value) {
                // The `?: ""` is needed because a `State` read cannot be smart-cast, even though
                // this branch is entered only for a non-null value. For example,
                // "/storage/emulated/0/Packs" is shown as "Packs".
                val path = parentFolder.value ?: ""
                if (path.startsWith("content://")) {
                    // Any failure while parsing or resolving the URI, or a null name, falls back
                    // to the last path segment.
                    runCatching { DocumentFile.fromSingleUri(context, Uri.parse(path))?.name }.getOrNull()
                        ?: path.substringAfterLast("/")
                } else {
                    path.substringAfterLast("/")
                }
            }
            Row(
                modifier = Modifier.padding(start = 4.dp, top = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.landatro_create_pack_parent, parentName),
                    color = Color.Gray,
                    fontSize = 12.sp
                )
                // This "Change" link opens the parent-folder picker and uses the accent colour.
                // The link in the "updating" line is grey.
                Text(
                    text = stringResource(R.string.landatro_create_pack_change),
                    modifier = Modifier.clickable(onClick = remember(parentFolderPicker) {
                        LauncherAction(26).apply { launcher = parentFolderPicker }
                    }),
                    color = accentColor(),
                    fontSize = 12.sp
                )
            }
        }
        // Drawn only when a message is set. An empty string still produces an empty `Text`.
        errorMessage.value?.let { message ->
            Text(
                text = message,
                color = Color.Red.copy(alpha = 0.85f),
                fontSize = 14.sp
            )
        }
        // One row per folder, in list order. The row gets the raw name from `folderNames`, which
        // can be null, not the fallback label used in `packOptions`. The file count can also be
        // null when a folder has no entry in `fileCounts`.
        for (folderPath in folders.value) {
            LocalFolderRow(
                folderPath,
                folderNames.value[folderPath],
                fileCounts.value[folderPath],
                isLoading.value,
                remember(manager) { ManagerAction(1).apply { landatroManager = manager } },
                remember(preferences, folderPath) {
                    // Keyed on `folderPath`, so each folder gets its own action. It also holds the
                    // `folders` state object itself.
                    FolderRowAction(5).apply {
                        folder = folderPath
                        prefs = preferences
                        folderList = folders
                    }
                },
                remember(manager, folderPath) { FolderTask(manager, folderPath, null, 6) }
            )
        }
    }
}

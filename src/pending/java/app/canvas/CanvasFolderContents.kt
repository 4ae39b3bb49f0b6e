/*
 * Shows a folder's apps in an adaptive grid above a row of folder action buttons, inside a
 * CanvasModalSheet. The `preview` state holds the app in focus. A grid cell sets it when it gains
 * focus, and the action row clears it when focus enters the row. Its value is passed to
 * ScreenHelpers.publishFolderSpotlight and decides whether the sheet's options callback does
 * anything. One focus requester marks the initially selected grid cell and another marks the Edit
 * button. The sheet is given the grid's requester when the folder has any app, and the Edit
 * button's otherwise.
 */
@file:JvmName("CanvasFolderContents")

package app.canvas

import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import brirevan.helpers.HomeUtils
import app.shell.util.ScreenHelpers
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.ui.focus.ScrollbarBox
import app.ui.focus.focusedScale
import app.ixtelor.theme.JarnTheme
import brian.home.R

/**
 * Serves as the grid's minimum column width and as the icon size base: 48dp when `tv` is true,
 * 60dp (48 × 1.25) otherwise.
 */
private val MinSize = 48.dp

/** Sheet listing a folder's apps together with the folder's actions. */
@Composable
fun CanvasFolderContentsSheet(
    folder: CanvasFolder,
    selectedId: String,
    onSelect: (CanvasApp) -> Unit,
    onOptions: (CanvasApp) -> Unit,
    onRename: () -> Unit,
    onBackground: () -> Unit,
    onEditApps: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    val apps = folder.apps
    // App that currently holds focus in the grid
    var preview by remember { mutableStateOf<CanvasApp?>(null) }
    // Attached to the first action button; used as the sheet's focus target only when the folder
    // is empty.
    val focusRequester = remember { FocusRequester() }
    // Attached to the grid cell whose package name equals `initial`.
    val anchorRequester = remember { FocusRequester() }

    // Initial focus goes to the selected app, or the first app if it isn't in the folder
    val initial = apps.firstOrNull { it.packageName == selectedId }?.packageName
        ?: apps.firstOrNull()?.packageName
    // Runs on every recomposition, so the published spotlight follows `preview`, including null
    // once focus leaves the grid.
    ScreenHelpers.publishFolderSpotlight(preview)

    // Example: an empty folder leaves `initial` null, so focus starts on Edit. The options lambda
    // does nothing while `preview` is null.
    CanvasModalSheet(
        folder.name,
        if (initial != null) anchorRequester else focusRequester,
        onDismiss,
        { preview?.let(onOptions) },
    ) {
        FolderAppGrid(apps, initial, anchorRequester, { preview = it }, onSelect, onOptions)
        // Clearing `preview` here means options requests from the action row are ignored.
        FolderActionRow(focusRequester, { preview = null }, onRename, onBackground, onEditApps, onDelete)
    }
}

/** Grid of the folder's apps. */
@Composable
private fun FolderAppGrid(
    apps: List<CanvasApp>,
    initial: String?,
    focusRequester: FocusRequester,
    onFocused: (CanvasApp) -> Unit,
    onClick: (CanvasApp) -> Unit,
    onLongClick: (CanvasApp) -> Unit,
) {
    val state = rememberLazyGridState()
    ScrollbarBox(state) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = MinSize),
            state = state,
        ) {
            // Package names act as item keys and must be unique within the folder, because
            // LazyVerticalGrid rejects duplicate keys.
            items(apps, key = { it.packageName }) { app ->
                FolderAppCell(
                    app,
                    { onFocused(app) },
                    { onClick(app) },
                    { onLongClick(app) },
                    if (app.packageName == initial) Modifier.focusRequester(focusRequester) else Modifier,
                )
            }
        }
    }
}

@Composable
private fun FolderAppCell(
    app: CanvasApp,
    onFocused: () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier,
) {
    val press = remember { MutableInteractionSource() }
    // Latest callbacks for the gesture handler, which is keyed only on the app
    val clickState = rememberUpdatedState(onClick)
    val longClickState = rememberUpdatedState(onLongClick)
    val tv = HomeUtils.rememberJarnDisplay().extra
    val desc = app.label
    // When `tv` is false the name is not drawn, so the label is given to accessibility as
    // semantics text instead.
    val semantics = if (tv) modifier else modifier.semantics { text = AnnotatedString(desc) }
    // Padding comes last, so it sits inside the focus-scaled and tappable area rather than outside
    // it.
    val tile = semantics
        .onFocusChanged { if (it.isFocused) onFocused() }
        .focusedScale(JarnTheme.radius.extra, press, style = FolderCellFocusStyle, onClick = onClick)
        .pointerInput(app.packageName) {
            // Because the block restarts only when the package name changes, taps read the
            // callbacks through the updated-state holders instead of capturing them.
            detectTapGestures(
                onTap = { clickState.value() },
                onLongPress = { longClickState.value() },
            )
        }
        .padding(JarnTheme.space.small)
    Column(tile, verticalArrangement = Arrangement.spacedBy(JarnTheme.space.small), horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon is 48dp with a name below it when `tv` is true, and 60dp with no visible name
        // otherwise.
        CanvasAppIcon(app, Modifier.size(if (tv) MinSize else MinSize * 1.25f))
        if (tv) CanvasAppName(desc)
    }
}

/** Action buttons for a folder: edit apps, rename, background and delete. */
@Composable
private fun FolderActionRow(
    focusRequester: FocusRequester,
    onFocused: () -> Unit,
    onRename: () -> Unit,
    onBackground: () -> Unit,
    onEditApps: () -> Unit,
    onDelete: () -> Unit,
) {
    // Edit is first and owns the programmatic initial focus
    Row(
        Modifier.fillMaxWidth()
            .onFocusChanged { if (it.hasFocus) onFocused() },
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.medium),
        verticalAlignment = Alignment.Top,
    ) {
        // This is the only button attached to the sheet's fallback focus requester.
        FolderActionButton(R.string.calvivio_folder_edit_apps, onEditApps, Modifier.focusRequester(focusRequester))
        FolderActionButton(R.string.calvivio_folder_rename, onRename)
        FolderActionButton(R.string.calvivio_folder_background, onBackground)
        FolderActionButton(R.string.calvivio_folder_delete, onDelete)
    }
}

/** One labeled button in the folder action row. */
@Composable
private fun RowScope.FolderActionButton(
    @StringRes label: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A weight of 1 gives all four buttons equal shares of the row's width after spacing. The
    // caller's modifier is chained after the weight.
    JarnButton(
        stringResource(label),
        onClick,
        Modifier.weight(1f, fill = true).then(modifier),
        ButtonStyle.Secondary,
    )
}

/*
 * Builds the canvas's modal sheets in Compose and the row that replays the tour. CanvasListSheet
 * turns each Last Played game into a label and click pair and passes them to CanvasRowsSheet.
 * CanvasRowsSheet lays the pairs out inside CanvasModalSheet, the shared shell: a modal
 * JarnInputLayer holding a column of SheetWidth. The shell's back handler calls onBack and then
 * onDismiss. CanvasOptionsSheet keeps a remembered mode and, from that mode's ordinal, shows the
 * options list, WallpaperSheet or TidyDialog.
 */
@file:JvmName("CanvasSheets")

package app.canvas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.input.DialogType
import app.input.JarnInputLayer
import brian.home.R
import app.editor.navigateRow
import utils.AppUtils
import wallpaper.WallpaperBackdrops

/** Fixed width of the canvas sheets. */
internal val SheetWidth = 360.dp

/**
 * The Last Played sheet: one row per game, each opening it through [onGameClick].
 */
@Composable
internal fun CanvasListSheet(
    lastPlayed: LastPlayed,
    onGameClick: (JarnCanvasRom) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on lastPlayed, so a new Last Played value gets a fresh focus target.
    val focusRequester = remember(lastPlayed) { FocusRequester() }
    val title = stringResource(R.string.calvivio_canvas_tile_last_played)
    val emptyHint = stringResource(R.string.calvivio_canvas_last_played_empty)
    val pairs = ArrayList<Pair<String, () -> Unit>>(lastPlayed.games.size).also { it ->
        for (game in lastPlayed.games) {
            val gameTitle = game.title
            // Each game's click lambda is remembered per game and onGameClick, so it keeps its
            // identity across recompositions while neither changes.
            val onClick = remember(onGameClick, game) { { onGameClick(game) } }
            it.add(Pair(gameTitle, onClick))
        }
    }
    // CanvasRowsSheet attaches focusRequester to the first row only.
    CanvasRowsSheet(title, emptyHint, pairs, focusRequester, onDismiss)
}

/**
 * Modal shell shared by the canvas sheets; [onBack] runs before [onDismiss].
 */
@Composable
internal fun CanvasModalSheet(
    title: String,
    focusRequester: FocusRequester?,
    onDismiss: () -> Unit,
    onBack: (Any) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // Rebuilt only when onBack or onDismiss change. A back event reaches onBack first and the
    // sheet is then dismissed, so any back press closes it.
    val handler = remember(onBack, onDismiss) {
        { event: Any ->
            onBack(event)
            onDismiss()
        }
    }
    JarnInputLayer(DialogType.Modal, onBack = handler) {
        // The title always sits above the content at the fixed sheet width.
        Column(Modifier.width(SheetWidth)) {
            Text(title)
            content()
        }
    }
}

// ---------------------------------------------------------------------------
// Options sheet
// ---------------------------------------------------------------------------

@Composable
internal fun CanvasOptionsList(
    onAddClick: () -> Unit,
    onEditClick: () -> Unit,
    pagesAction: () -> Unit,
    addEnabled: Boolean,
    editable: Boolean,
    editPagesAction: () -> Unit,
    wallpaperAction: (() -> Unit)?,
    contentSlot: @Composable ColumnScope.() -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val subMenuOpen = remember { mutableStateOf(false) }
    val title = stringResource(R.string.calvivio_canvas_options_title)
    // Passed as onBack, this clears subMenuOpen on a back press, and CanvasModalSheet then runs
    // editPagesAction as the dismiss action.
    val onBack = remember { { _: Any -> subMenuOpen.value = false } }
    CanvasModalSheet(title, focusRequester, editPagesAction, onBack) {
        contentSlot()
    }
}

/**
 * The canvas options sheet: shows the options list, the wallpaper sheet or the
 * tidy dialog, depending on the current mode.
 */
@Composable
fun CanvasOptionsSheet(
    onSystemSettings: () -> Unit,
    embeddedBrowser: () -> Unit,
    refresh: () -> Unit,
    hasStartWeb: Boolean,
    hasEmbeddedBrowser: Boolean,
    viewXrss: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered per context, so the canvas data is read once for each context.
    val canvasData = remember(context) { AppUtils.getCanvasData(context) }
    // The wallpaper entry is offered only when wallpaperSourceFor returns non-null for this
    // context.
    val canManageWallpaper = remember(context) {
        WallpaperBackdrops.wallpaperSourceFor(context) != null
    }
    val canvasRowScope = CanvasActions.state
    // The currently selected canvas entry, kept only while hasStartWeb is set.
    val selection = canvasRowScope.snapshot.value?.let { snapshot ->
        snapshot.items.getOrNull(canvasRowScope.index.intValue) as CanvasSelection?
    }?.let { candidate ->
        if (hasStartWeb) {
            candidate
        } else {
            null
        }
    }
    // Mode starts at List, and each change to it recomposes into a different branch below.
    val mode = remember { mutableStateOf(LanesState.List) }
    // Branches match on the ordinal, so they depend on the declaration order of LanesState: 0
    // builds the options list, 1 the wallpaper sheet, 2 the tidy dialog.
    when (mode.value.ordinal) {
        0 -> {
            // Remembered once. Calling it sets mode to Wallpaper, and the next composition takes
            // branch 1.
            val openWallpaper = remember { { mode.value = LanesState.Wallpaper } }
            CanvasOptionsList(
                onSystemSettings, embeddedBrowser, refresh, hasStartWeb, hasEmbeddedBrowser, viewXrss,
                if (canManageWallpaper) openWallpaper else null,
            ) {}
        }
        // WallpaperSheet's callback returns the sheet to the options list.
        1 -> WallpaperSheet({ mode.value = LanesState.List })
        // TidyDialog gets one callback that runs viewXrss and one that goes back to the list.
        2 -> TidyDialog({ viewXrss() }, { mode.value = LanesState.List })
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * One list sheet: a row per item, or [emptyHint] when there are none.
 */
@Composable
internal fun CanvasRowsSheet(
    title: String,
    emptyHint: String,
    rows: ArrayList<Pair<String, () -> Unit>>,
    focusRequester: FocusRequester,
    onDismiss: () -> Unit,
) {
    // No focus target when there are no rows.
    val initialFocus = if (!rows.isEmpty()) focusRequester else null
    // With three rows, all three become full-width clickable labels and only index 0 carries the
    // focus requester. With no rows, only emptyHint is shown.
    val content: @Composable ColumnScope.() -> Unit = {
        if (rows.isEmpty()) {
            Text(emptyHint)
        } else {
            rows.forEachIndexed { index, (label, onClick) ->
                val rowModifier = if (index == 0) {
                    Modifier.fillMaxWidth().focusRequester(focusRequester)
                } else {
                    Modifier.fillMaxWidth()
                }
                Text(label, rowModifier.clickable(onClick = onClick))
            }
        }
    }
    val closer = onDismiss
    // initialFocus is null when rows is empty, matching the empty hint, which has no focus target.
    CanvasModalSheet(title, initialFocus, closer, content = content)
}

// ---------------------------------------------------------------------------
// Tour replay row
// ---------------------------------------------------------------------------

@Composable
internal fun SeldeToRow(onReplay: () -> Unit) {
    val context = LocalContext.current
    val name = stringResource(R.string.calvivio_canvas_tour_replay)
    val hint = stringResource(R.string.calvivio_canvas_tour_replay_hint)
    val modifier = Modifier.fillMaxWidth()
    // The click lambda is remembered per onReplay and context, so navigateRow sees a stable
    // callback across recompositions.
    val click = remember(onReplay, context) { { onReplay() } }
    // The replay label, a full-width modifier and the hint text go to navigateRow together with
    // the click.
    navigateRow(name, click, modifier, hint)
}

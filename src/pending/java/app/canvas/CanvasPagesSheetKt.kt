/*
 * Shows a modal sheet that lists the canvas pages, in stored order or in the order of a pending
 * move. Each row opens its page and offers set-home, move and delete buttons. CanvasPagesSheet
 * keeps three pieces of local state: the pending move, the page awaiting delete confirmation, and
 * a row index to focus. While the delete dialog is up the sheet is not composed, and a capture
 * layer maps D-pad keys to move steps, commit or cancel. Repository writes run on a
 * composition-scoped coroutine, and when an order or delete write returns a state, the page it
 * names as current is opened.
 */
@file:JvmName("CanvasPagesSheetKt")

package app.canvas

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.canvas2.LauncherRepository
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.editor.navigateRow
import app.input.DialogType
import app.input.JarnInputLayer
import app.ixtelor.theme.JarnTheme
import brian.home.R
import kotlinx.coroutines.launch

/**
 * Width of the accent outline drawn around the row whose page is being moved.
 */
public val borderWidth: Dp = 2.dp

/**
 * Compact button shared by the three row actions; the label is a string resource id resolved
 * during composition.
 */
@Composable
private fun CanvasPageAction(@StringRes label: Int, enabled: Boolean, style: ButtonStyle, action: () -> Unit) {
    JarnButton(
        stringResource(label),
        action,
        type = style,
        enabled = enabled,
        compact = true,
    )
}

/**
 * Confirmation for deleting a page, where page is the one-based number shown in the message; only
 * a Back key-down dismisses it from the keyboard, and every other key returns false so it passes
 * on.
 */
@Composable
private fun CanvasPageDeleteDialog(page: Int, confirm: () -> Unit, dismiss: () -> Unit) {
    JarnInputLayer(
        DialogType.Modal,
        onKeyEvent = { event ->
            if (event.type == KeyEventType.KeyDown && event.key == Key.Back) {
                // Returning true consumes Back, so it is not handled again by layers underneath.
                dismiss()
                true
            } else {
                false
            }
        },
    ) {
        JarnDialogSurface(
            title = { JarnTitle(stringResource(R.string.calvivio_canvas_page_delete_title)) },
            message = { JarnCaption(stringResource(R.string.calvivio_canvas_page_delete_body, page)) },
            actions = {
                DialogActions(
                    listOf(
                        DialogAction(stringResource(R.string.calvivio_canvas_page_delete)) {
                            confirm()
                        },
                        DialogAction(stringResource(R.string.calvivio_action_cancel), ButtonStyle.Secondary) {
                            dismiss()
                        },
                    ),
                )
            },
        )
    }
}

/**
 * Composes no visible content and only intercepts keys; Up passes -1 and Down passes +1 to
 * setMove, Center or Enter commits, and Back cancels.
 */
@Composable
private fun CanvasPageMoveLayer(
    move: CanvasPageMove?,
    setMove: (Int) -> Unit,
    clear: () -> Unit,
    commit: () -> Unit,
) {
    // The layer is interactive only while a move is pending, so with no move it leaves the D-pad
    // to the sheet.
    val setInteractiveSurface = move != null
    // Captures the D-pad while a page is being moved.
    JarnInputLayer(
        DialogType.Capture,
        setInteractiveSurface = setInteractiveSurface,
        onKeyEvent = { event ->
            if (event.type != KeyEventType.KeyDown) {
                // Key-up events are ignored, so each press yields exactly one step or action.
                false
            } else {
                when (event.key) {
                    Key.DirectionUp -> {
                        setMove(-1)
                        true
                    }
                    Key.DirectionDown -> {
                        setMove(1)
                        true
                    }
                    Key.DirectionCenter, Key.Enter -> {
                        commit()
                        true
                    }
                    Key.Back -> {
                        // Back drops the pending move without writing anything.
                        clear()
                        true
                    }
                    else -> false
                }
            }
        },
    )
}

/**
 * One page row: a navigation entry takes the remaining width, followed by three action buttons.
 */
@Composable
private fun CanvasPageRow(
    page: JarnCanvasPage,
    index: Int,
    isHome: Boolean,
    isCurrent: Boolean,
    isSelected: Boolean,
    canEdit: Boolean,
    openRequester: FocusRequester?,
    open: () -> Unit,
    setHome: () -> Unit,
    toggleMove: () -> Unit,
    delete: () -> Unit,
) {
    // Only the page being moved gets the outline; other rows use an empty Modifier.
    val selectedModifier = if (isSelected) {
        Modifier.border(
            borderWidth,
            JarnTheme.colors.accent,
            JarnTheme.radius.mdShape,
        )
    } else {
        Modifier
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(selectedModifier),
        horizontalArrangement = Arrangement.spacedBy(JarnTheme.space.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // index is the stored page index, not the on-screen position, so during a move the number
        // stays with the page; index 0 shows as page 1.
        val number = stringResource(R.string.calvivio_canvas_page_number, index + 1)
        val type =
            when (page.kind) {
                PageKind.Canvas -> R.string.calvivio_tab_canvas
                PageKind.Apps -> R.string.calvivio_canvas_kind_apps
                PageKind.AppsAndWidgets -> R.string.calvivio_canvas_kind_apps_widgets
                PageKind.AppDrawer -> R.string.calvivio_canvas_kind_drawer
                PageKind.Rss -> R.string.calvivio_canvas_kind_rss
            }
        val kindLabel = stringResource(type)
        val homeLabel = stringResource(R.string.calvivio_canvas_home)
        val currentLabel = stringResource(R.string.calvivio_canvas_page_current)
        // Joins the kind label with the home and current labels when they apply, for example
        // "Apps, Home, Current".
        val subtitle =
            listOfNotNull(
                kindLabel,
                if (isHome) homeLabel else null,
                if (isCurrent) currentLabel else null,
            ).joinToString(", ")
        // The focus requester is attached only when one is supplied; otherwise the row has no
        // requester.
        navigateRow(
            label = number,
            onClick = open,
            subtitle = subtitle,
            modifier = Modifier.weight(1f).then(openRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
        )
        // Set-home is disabled on the home page itself, and move and delete are disabled on every
        // row while a move is pending.
        CanvasPageAction(R.string.calvivio_canvas_page_set_home, !isHome, ButtonStyle.Secondary, setHome)
        CanvasPageAction(R.string.calvivio_canvas_page_move, canEdit, ButtonStyle.Secondary, toggleMove)
        CanvasPageAction(R.string.calvivio_canvas_page_delete, canEdit, ButtonStyle.Danger, delete)
    }
}

@Composable
public fun CanvasPagesSheet(
    repository: LauncherRepository,
    canvas: JarnCanvasSnapshot,
    activePage: Int,
    openLegacyCanvas: (Int) -> Unit,
    openPage: (Int) -> Unit,
    dismiss: () -> Unit,
) {
    // Scope for the suspend repository calls launched from click and key handlers.
    val scope = rememberCoroutineScope()
    val pages = canvas.pages
    var move by remember { mutableStateOf<CanvasPageMove?>(null) }
    var deleteTarget by remember { mutableStateOf<Int?>(null) }
    var focusedPage by remember { mutableStateOf<Int?>(null) }
    // Fixed pool of eight requesters, indexed by row position; getOrNull yields null beyond the
    // eighth row, so those rows cannot be focused by request.
    val rowRequesters = remember { List(8) { FocusRequester() } }
    // Attached to the row column and used for initial focus when there are no pages or no row
    // requester exists for the target.
    val canvasFallbackRequester = remember { FocusRequester() }
    // While moving, rows follow the move's order; otherwise they follow stored order 0 to n-1.
    val order = move?.order ?: pages.indices.toList()
    // Re-runs whenever focusedPage changes and asks the requester at that position for focus; null
    // does nothing.
    LaunchedEffect(focusedPage) {
        focusedPage?.let { rowRequesters.getOrNull(it)?.requestFocus() }
    }
    // Hiding the sheet while a delete is pending leaves the dialog as the only focus target.
    if (deleteTarget == null) {
        CanvasModalSheet(
            title = stringResource(R.string.calvivio_canvas_pages_title),
            focusRequester =
                when {
                    pages.isEmpty() -> canvasFallbackRequester
                    else -> rowRequesters.getOrNull((focusedPage ?: activePage).coerceIn(pages.indices)) ?: canvasFallbackRequester
                },
            onDismiss = dismiss,
            content = {
                Column(modifier = Modifier.focusRequester(canvasFallbackRequester).focusGroup()) {
                    // position is the on-screen slot used to pick a requester, and index is the
                    // stored page being drawn there.
                    order.forEachIndexed { position, index ->
                        val page = pages[index]
                        // toggleMove starts a move of this page, seeded with the currently
                        // displayed order, or cancels any pending move. setHome launches the write
                        // without waiting for it.
                        CanvasPageRow(
                            page = page,
                            index = index,
                            isHome = index == canvas.homePage,
                            isCurrent = index == activePage,
                            isSelected = move?.page == index,
                            canEdit = move == null,
                            openRequester = rowRequesters.getOrNull(position),
                            open = {
                                if (page.kind == PageKind.Canvas) {
                                    // Canvas-kind pages go through the legacy opener; all other
                                    // kinds go through openPage.
                                    openLegacyCanvas(index)
                                } else {
                                    openPage(index)
                                }
                            },
                            setHome = { scope.launch { repository.setCanvasHomePage(index) } },
                            toggleMove = { move = if (move == null) CanvasPageMove().apply { origin = index; this.order = order } else null },
                            delete = { deleteTarget = index },
                        )
                    }
                }
            },
        )
    }
    // Composed whether or not the sheet is visible; it only takes keys while move is non-null.
    CanvasPageMoveLayer(
        move = move,
        setMove = { step -> move = move?.moveBy(step) },
        clear = {
            move = null
            focusedPage = null
        },
        commit = {
            val newOrder = move?.order
            if (newOrder != null) {
                // Move state is cleared only if the repository returns a state; a null result
                // leaves the move pending.
                scope.launch {
                    repository.setCanvasPageOrder(newOrder, activePage)?.let { finalState ->
                        move = null
                        focusedPage = null
                        openPage(finalState.currentPage.coerceIn(finalState.pages.indices))
                    }
                }
            }
        },
    )
    // The dialog receives page + 1 because its message shows a one-based number.
    deleteTarget?.let { page ->
        CanvasPageDeleteDialog(
            page = page + 1,
            confirm = {
                deleteTarget = null
                focusedPage = page.coerceIn(0, (pages.lastIndex - 1).coerceAtLeast(0))
                scope.launch {
                    // The opened page is whichever the returned state marks as current, clamped to
                    // its page indices; nothing opens on a null result. Before this launch,
                    // focusedPage is set to the deleted index clamped to one below the last index,
                    // because the list will be one shorter; for example, deleting index 3 of four
                    // pages focuses index 2. Dismissing the dialog instead refocuses the same row.
                    repository.deleteCanvasPage(page, activePage)?.let { finalState ->
                        openPage(finalState.currentPage.coerceIn(finalState.pages.indices))
                    }
                }
            },
            dismiss = {
                deleteTarget = null
                focusedPage = page
            },
        )
    }
}

/*
 * Shows a multi-select picker sheet for adding items to a canvas page. It switches between a ROM
 * list loaded from the repository and a query-driven browse sheet from the resolver. Both sheets
 * share one selection, and each keeps its own query. Items whose designId is in ids are marked as
 * already on the page, and confirming in either sheet hands the choice to onPick.
 */
package app.canvas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.canvas2.LauncherRepository
import brian.home.R

/**
 * ROM picker for adding games to a canvas page. When a [PageResolver] is available the user can
 * switch to a browse sheet and come back to the ROM list.
 */
@Composable
fun CanvasRomPickerFlow(
    repository: LauncherRepository?,
    resolver: PageResolver?,
    page: Int,
    /** Item ids already on this page. */
    ids: Set<String>,
    onPick: (JarnCanvasWidget) -> Unit,
    onDismiss: () -> Unit,
) {
    // Held above the browsing branch, so both sheets get the same selection and switching sheets
    // keeps what was picked.
    var selection by remember { mutableStateOf(PickerSelection(1, page)) }
    var browsing by remember { mutableStateOf(false) }
    var romQuery by remember { mutableStateOf("") }
    var browseQuery by remember { mutableStateOf("") }
    val addLabel = stringResource(R.string.calvivio_canvas_pick_add, selection.items.size)
    val onPageLabel = stringResource(R.string.calvivio_canvas_pick_on_page)
    val onPageMark: (String) -> String? = { id -> if (id in ids) onPageLabel else null }

    // If resolver is null while browsing is true, the ROM sheet shows instead and browsing stays
    // set.
    if (browsing && resolver != null) {
        // Browse results are reloaded whenever the browse query changes.
        val browseResult by produceState<BrowseResult?>(null, browseQuery) {
            // Until the first browse finishes, browseResult is null and the sheet gets null items.
            value = resolver.browse(browseQuery)
        }
        val browseTitle = stringResource(R.string.calvivio_canvas_pick_browse_title)
        // The note is only passed on when the latest result reports capped.
        val cappedNote = stringResource(R.string.calvivio_canvas_pick_browse_capped, 200)
        CanvasPickerSheet(
            title = browseTitle,
            items = browseResult?.items,
            itemKey = { it.designId },
            itemLabel = { it.title },
            selection = selection,
            onSelectionChange = { selection = it },
            query = browseQuery,
            onQueryChange = { browseQuery = it },
            addLabel = addLabel,
            onConfirm = onPick,
            onDismiss = { browsing = false },
            onPageMark = onPageMark,
            isOnPage = { it.designId in ids },
            cappedNote = if (browseResult?.capped == true) cappedNote else null,
        )
        // Returning here skips the ROM branch's remember and LaunchedEffect while browsing.
        return
    }

    // This state leaves composition while browsing, so coming back starts from null and loads the
    // ROMs again, while romQuery, held above, survives.
    var roms by remember { mutableStateOf<List<RomEntry>?>(null) }
    // Reruns only when repository changes, and a null repository sets roms to null.
    LaunchedEffect(repository) {
        roms = repository?.loadRoms()
    }
    // Stays null until the ROMs load, and is refiltered only when roms or romQuery change.
    val filteredRoms = remember(roms, romQuery) {
        roms?.let { filterPickerItems(it, romQuery) { rom -> rom.title } }
    }
    val browseLabel = stringResource(R.string.calvivio_canvas_pick_browse)
    val browseDetail = stringResource(R.string.calvivio_canvas_pick_browse_detail)
    val romTitle = stringResource(R.string.calvivio_canvas_pick_rom_title)
    CanvasPickerSheet(
        title = romTitle,
        items = filteredRoms,
        itemKey = { it.designId },
        itemLabel = { it.title },
        selection = selection,
        onSelectionChange = { selection = it },
        query = romQuery,
        onQueryChange = { romQuery = it },
        addLabel = addLabel,
        onConfirm = onPick,
        onDismiss = onDismiss,
        onPageMark = onPageMark,
        isOnPage = { it.designId in ids },
        browseAction = {
            if (resolver != null) {
                // Only sets browsing, and dismissing the browse sheet sets it back, returning to
                // this list instead of closing.
                PickerAction(browseLabel, browseDetail) { browsing = true }
            } else {
                null
            }
        },
    )
}

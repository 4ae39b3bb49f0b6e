/*
 * Sheets for adding things to a canvas page: one to choose an add option, a multi-select app
 * picker, a shared scrolling column, and a widget picker. Both pickers load their items from the
 * repository in an effect keyed on it, keep a search query, and filter the loaded list on chosen
 * fields. Until loading finishes the list stays null. The widget picker keeps a pending widget
 * across an activity launch and binds it only when the result is OK.
 */
package app.canvas

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.canvas2.LauncherRepository
import app.ixtelor.theme.JarnTheme
import brian.home.R

@Composable
fun CanvasAddSheet(
    picking: Boolean,
    onPick: (CanvasAddOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // Remembered so the sheet and its content share one requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    val titleRes =
        if (picking) R.string.calvivio_canvas_add_here_title else R.string.calvivio_canvas_add_title
    val title = stringResource(titleRes)
    CanvasModalSheet(
        title = title,
        focusRequester = focusRequester,
        onDismiss = onDismiss,
    ) {
        CanvasSheetLambda(onSelect = onPick, focusRequester = focusRequester)
    }
}

@Composable
fun CanvasAppPickerSheet(
    canvas: LauncherRepository,
    page: Int,
    onConfirm: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Null means the apps are not loaded yet, so the filtered list is null as well.
    var apps by remember { mutableStateOf<List<LauncherApp>?>(null) }
    // This remember has no key, so a later change of page does not reset the selection while the
    // sheet stays composed.
    var selection by remember { mutableStateOf(CanvasPickSelection(1, page)) }
    var query by remember { mutableStateOf("") }
    // Keyed on the repository, so loading runs again only when a different repository instance is
    // passed.
    LaunchedEffect(canvas) { apps = canvas.loadApps() }
    // The delegated state is read once into a local, so the remember key and the filter see the
    // same value.
    val list = apps
    // Filtering runs again only when the loaded list or the query changes. Other recompositions
    // reuse the last result.
    val filtered = remember(list, query) {
        list?.filterByQuery(query) { listOf(it.label, it.componentName) }
    }
    val title = stringResource(R.string.calvivio_canvas_pick_app_title)
    CanvasMultiPicker(
        title = title,
        items = filtered,
        label = { it.label },
        key = { it.componentName },
        selection = selection,
        onSelectionChange = { selection = it },
        query = query,
        onQueryChange = { query = it },
        confirmText = stringResource(R.string.calvivio_canvas_pick_add, selection.picked.size),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}

@Composable
fun CanvasPickerColumn(content: @Composable () -> Unit) {
    // Applying widthIn after fillMaxWidth caps the full width at SheetWidth. The vertical scroll
    // lets long content fit inside the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = SheetWidth)
            .verticalScroll(rememberScrollState())
            .padding(vertical = JarnTheme.space.padding),
        verticalArrangement = Arrangement.spacedBy(JarnTheme.space.itemGap),
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

@Composable
fun CanvasWidgetPickerSheet(
    canvas: LauncherRepository,
    page: Int?,
    onClearHost: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // Widget waiting for the result of the launched activity.
    val pendingWidget = remember { mutableStateOf<PendingWidget?>(null) }
    // The callback reads the pending widget and clears it before checking the result code. A
    // cancelled result therefore drops the widget without binding it.
    val contract = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val widget = pendingWidget.value
        pendingWidget.value = null
        if (widget != null && result.resultCode == Activity.RESULT_OK) {
            // The Int returned by bindWidget is passed straight to onClearHost.
            onClearHost(canvas.bindWidget(widget))
        }
    }
    var configureWidget by remember { mutableStateOf<List<PendingWidget>?>(null) }
    var query by remember { mutableStateOf("") }
    LaunchedEffect(canvas) { configureWidget = canvas.loadWidgets() }
    val list = configureWidget
    val filtered = remember(list, query) {
        list?.filterByQuery(query) { listOf(it.label, it.packageName) }
    }
    val title = stringResource(R.string.calvivio_canvas_pick_widget_title)
    // The launcher and the pending state are handed to the content. The result callback binds
    // whatever widget is pending when the result arrives.
    CanvasSearchPicker(
        title = title,
        items = filtered,
        label = { it.label },
        query = query,
        onQueryChange = { query = it },
        onDismiss = onDismiss,
        content = {
            WidgetPickerContent(
                canvas = canvas,
                page = page,
                selector = contract,
                onClearHost = onClearHost,
                pendingWidget = pendingWidget,
            )
        },
    )
}

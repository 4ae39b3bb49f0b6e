/*
 * Lets the user resize a placed home widget in grid cells. Two steppers change a local draft of
 * its width and height, and nothing outside this screen sees the draft until Apply. Apply builds
 * the edited widget, puts it into the view model's page list, saves it and then closes the editor.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.WidgetViewModel
import brian.home.R
import widget.model.WidgetInfo

/**
 * The widget editor that replaces the home pager while [widget] on home page [page] is edited: its
 * width and height in grid cells, one step at a time (at least one cell). Apply shows the new size on
 * the page and saves it through [widgetViewModel]; apply and cancel both end the editing with [onDone].
 */
@Composable
fun WidgetEditorScreen(widget: WidgetInfo, page: Int, widgetViewModel: WidgetViewModel, onDone: () -> Unit) {
    // Keyed on the widget, so opening a different widget resets both drafts to that widget's own
    // size; the drafts live only in composition state.
    var width by remember(widget) { mutableIntStateOf(widget.width) }
    var height by remember(widget) { mutableIntStateOf(widget.height) }
    val label = widget.providerInfo.loadLabel(LocalContext.current.packageManager)
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.widget_resize_title), style = MaterialTheme.typography.titleLarge)
        // The label is null-checked here; when it is null, the generic resize description is shown
        // instead.
        Text(label ?: stringResource(R.string.widget_resize_description))
        // Minus clamps at one cell, so a width of 1 stays 1; plus has no upper bound here.
        SizeStepper("$width", { width = (width - 1).coerceAtLeast(1) }) { width++ }
        SizeStepper("$height", { height = (height - 1).coerceAtLeast(1) }) { height++ }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = onDone) { Text(stringResource(R.string.app_options_resize_cancel)) }
            // Only the page whose index equals page is rebuilt, and on it only the widget with the
            // same widgetId is swapped for the edited copy. If no page matches, the UI state is
            // left as it was, but the edited widget is still saved. onDone runs last, after both
            // updates.
            Button(onClick = {
                val edited = widget.copy(width = width, height = height)
                val state = widgetViewModel.uiState.value
                widgetViewModel.uiState.value = state.copy(widgetPages = state.widgetPages.map { p ->
                    if (p.index != page) p else p.copy(widgets = p.widgets.map { if (it.widgetId == widget.widgetId) edited else it })
                })
                widgetViewModel.saveWidget(edited)
                onDone()
            }) { Text(stringResource(R.string.app_options_resize_apply)) }
        }
    }
}

/**
 * Holds no state of its own: it shows the value it is given, and the callbacks decide any
 * clamping.
 */
@Composable
private fun SizeStepper(value: String, onLess: () -> Unit, onMore: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onLess) { Text("-") }
        Text(value, style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = onMore) { Text("+") }
    }
}

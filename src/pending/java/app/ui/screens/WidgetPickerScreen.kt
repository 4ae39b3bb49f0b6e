/*
 * Shows a searchable picker for widgets. It loads the widget groups once through a shared
 * ListItemState, and an on-screen keyboard edits the query. The groups are filtered by that query,
 * and the screen shows a loading view, an empty view or a horizontal list. Picks in the list go to
 * PickerCallbacks. The activity launcher's result goes to WidgetLaunchAction, and both get the
 * same coroutine scope, view model, appWidgetId, ListItemState and navigation callbacks.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.WidgetViewModel
import app.launcher.ListItemState
import app.feed.ThemeColors
import app.widgetpicker.HorizontalWidgetList
import app.widgetpicker.EmptyStateView
import app.widgetpicker.LoadingView
import ui.components.dialog.PickerCallbacks

@Composable
fun WidgetPickerScreen(
    appWidgetId: Int,
    onBack: () -> Unit,
    onIntentPick: () -> Unit,
    viewModel: WidgetViewModel
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts empty and is filled once by the LaunchedEffect below.
    val appInfoState = remember {
        mutableStateOf(
            emptyList<WidgetGroup>()
        )
    }
    val query = remember { mutableStateOf("") }
    // Starts true so LoadingView shows instead of EmptyStateView before the first load finishes.
    val loading = remember { mutableStateOf(true) }
    // Remembered so the loader, the list and both callback objects share one ListItemState that
    // carries the context across recompositions.
    val listItemState = remember {
        ListItemState().apply {
            this.context = context
        }
    }
    // The result of the MediaPickerContract activity goes to WidgetLaunchAction, which is built
    // with the same appWidgetId and callbacks the list uses.
    val launcher = app.flow.rememberActivityLauncher(
        contract = MediaPickerContract(),
        onResult = WidgetLaunchAction(coroutineScope, context, listItemState, appWidgetId, viewModel, onBack, onIntentPick)
    )
    val current = appInfoState.value
    val q = query.value
    // Keyed on both the loaded list and the query, so filtering reruns only when one of them
    // changes.
    val filteredInfos = remember(
        current,
        q
    ) {
        // An empty or whitespace-only query returns the loaded list itself, unfiltered.
        if (q.isBlank())
            current
        else {
            val result = ArrayList<WidgetGroup>()
            for (it in current) {
                val widgets = ArrayList<WidgetInfo>()
                for (widget in it.widgets) {
                    // A widget matches by a case-insensitive substring of its label or
                    // description; for example "clock" matches the label "Analog Clock".
                    if (widget.label.contains(q, ignoreCase = true) || widget.description.contains(
                            q,
                            ignoreCase = true
                        )
                    ) {
                        widgets.add(widget)
                    }
                }
                // A group with no matching widgets is dropped; a kept group is rebuilt with only
                // its matches, leaving the loaded group unchanged.
                if (widgets.isNotEmpty()) {
                    result.add(
                        WidgetGroup(
                            it.packageName,
                            it.appName,
                            it.icon,
                            widgets
                        )
                    )
                }
            }
            result
        }
    }
    // The Unit key runs this once per entry into composition. The loading flag is cleared only
    // after the list is assigned.
    LaunchedEffect(Unit) {
        appInfoState.value = listItemState.loadWidgetGroups()
        loading.value = false
    }
    installBackHandler(onBack = onBack)
    val fakeClipboard = remember {
        androidx.compose.runtime.snapshots.SnapshotStateMap<Any, Any>()
    }
    val digitsState = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.oledBackgroundColor())
            .padding(8.dp),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            // Checks loading first, then an empty result (shown with the query), and only then the
            // list.
            if (loading.value) LoadingView()
            else if (filteredInfos.isEmpty()) EmptyStateView(q)
            else HorizontalWidgetList(
                data = filteredInfos,
                listItemState = listItemState,
                callbacks = PickerCallbacks(
                    coroutineScope, viewModel, appWidgetId, listItemState,
                    onBack, onIntentPick, launcher, context
                )
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeColors.oledBackgroundColor())
        ) {
            // Each keystroke updates the query, which reruns the filter above.
            app.ui.components.qwertyKeyboard(
                text = q,
                modifier = Modifier.fillMaxWidth(),
                symbols = false,
                stateMap = fakeClipboard,
                onTextChange = { query.value = it },
                onSetDigits = { digitsState.intValue = it },
                onAdjustMenuItem = {}
            )
        }
    }
}

/*
 * Shows a searchable picker of app widgets: categories load once from a WidgetProviderRepo, are
 * narrowed by the search text, and appear as a loading view, an empty view or a horizontal list. A
 * picked widget goes to onWidgetPicked with the shared bind launcher, whose result returns through
 * onWidgetBindResult with the same scope, repo, mode, view model and callbacks.
 */
@file:JvmName("WidgetPickerScreenKt")

package app.ui

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.launcher4.WidgetProviderRepo
import app.search.SearchInputField
import app.theme.screenBackgroundBrush
import app.home.WidgetViewModel
import widget.model.WidgetCategory
import app.widgetpicker.EmptyStateView
import widgetpicker.HorizontalWidgetList
import app.widgetpicker.LoadingView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

@Composable
fun WidgetPickerScreen(mode: Int, onAdd: () -> Unit, onCancel: () -> Unit, widgetViewModel: WidgetViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so one repo instance serves the load, the list and both handlers across
    // recompositions.
    val widgetRepo = remember {
        WidgetProviderRepo(context)
    }
    var categories by remember {
        mutableStateOf<List<WidgetCategory>>(emptyList())
    }
    var searchQuery by remember {
        mutableStateOf("")
    }
    var isLoading by remember { mutableStateOf(value = true) }
    // Result of the widget bind / configure activity
    lateinit var bindLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
    // Declared lateinit first because the result callback passes the launcher itself on; the
    // callback only runs once a result arrives, after the assignment has finished.
    bindLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onWidgetBindResult(result, scope, context, widgetRepo, mode, widgetViewModel, onCancel, onAdd, bindLauncher)
    }
    // Recomputed only when categories or query change. A blank query, even all spaces, returns the
    // full list; otherwise each category keeps the widgets whose label or app name contains the
    // query ignoring case, and empty categories are dropped. For query "cal", a category holding
    // "Calendar" and "Notes" becomes a copy holding only "Calendar".
    val filteredCategories = remember(categories, searchQuery) {
        if (searchQuery.isBlank()) categories
        else categories.mapNotNull { cat ->
            val matches = cat.widgets.filter {
                it.label.contains(searchQuery, ignoreCase = true) || it.appName.contains(searchQuery, ignoreCase = true)
            }
            if (matches.isNotEmpty()) WidgetCategory(cat.appName, cat.packageName, cat.appIcon, matches) else null
        }
    }
    // Keyed on Unit, so the load runs once on entering composition; the loading flag clears only
    // after the load returns, so if it throws the loading view stays.
    LaunchedEffect(Unit) {
        categories = widgetRepo.loadWidgetCategories()
        isLoading = false
    }
    BackHandler {
        onAdd()
    }
    val focusStates = remember {
        mutableStateMapOf<String?, Boolean?>()
    }
    var focusedIndex by remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackgroundBrush())
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Weight 1 gives the list all height left after the search box, keeping the search field
        // at the bottom.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // Loading is checked first so the empty view never flashes before the first load; the
            // empty view covers both no widgets at all and a query that filters everything out.
            if (isLoading) {
                LoadingView()
            } else if (filteredCategories.isEmpty()) {
                EmptyStateView(searchQuery)
            } else {
                HorizontalWidgetList(filteredCategories, widgetRepo) { widget ->
                    onWidgetPicked(widget, scope, widgetViewModel, context, widgetRepo, mode, onCancel, onAdd, bindLauncher)
                }
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(screenBackgroundBrush())
        ) {
            SearchInputField(
                query = searchQuery,
                modifier = Modifier.fillMaxWidth(),
                showHint = false,
                focusStates = focusStates,
                onQueryChange = { searchQuery = it },
                onFocusedIndexChange = { focusedIndex = it },
                onSubmit = {}
            )
        }
    }
}
